package com.evnedor.wxhn.gaodemap.lifeservice

/**
 * A picture of a store.
 */
data class Photo(val name: String?, val url: String?)
