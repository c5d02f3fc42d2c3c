package com.garlatro.lsc21;

/**
 * Ids of the data-binding variables, as the data binding compiler generates them (the build has no
 * data binding compiler): the variables of the two data-binding layouts, row_objection (dataModel,
 * size) and rv_participation_admin (model, size), in name order after _all.
 */
public class BR {
  public static final int _all = 0;

  public static final int dataModel = 1;

  public static final int model = 2;

  public static final int size = 3;
}
