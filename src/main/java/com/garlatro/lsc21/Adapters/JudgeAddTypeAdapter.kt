/*
 * Lets callers read the judge entry list back from an adapter.
 */
package com.garlatro.lsc21.Adapters

import com.garlatro.lsc21.DB.Models.RacerJudgeTypeInfo

interface JudgeAddTypeAdapter {
    fun getNData(): ArrayList<RacerJudgeTypeInfo>
}
