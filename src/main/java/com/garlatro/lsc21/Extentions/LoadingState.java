package com.garlatro.lsc21.Extentions;

/**
 * Flag shared between a paged list's scroll listener (addOnScrollListenerEx) and the fragment
 * that loads the next page: the listener sets it before asking for a page and ignores further
 * scrolls until the fragment clears it when the page has arrived. Callers read and write it as
 * the field {@code loading} as well as through isLoading / setLoading, so it is a plain Java
 * holder.
 */
public class LoadingState {
    public boolean loading = false;

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }
}
