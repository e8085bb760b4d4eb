// Stand-in for WheelPicker (zyyoona7, com.github.zyyoona7:wheelview): an item that gives its own wheel text.
package com.zyyoona7.wheel

interface IWheelEntity {
    val wheelText: String
}
