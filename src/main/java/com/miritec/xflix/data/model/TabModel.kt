/*
 * Pairs a numeric id with a display title for one tab.
 */
package com.miritec.xflix.data.model

data class TabModel(val id : Int, val title: String)
