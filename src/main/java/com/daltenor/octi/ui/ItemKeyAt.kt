/*
 * Maps an index to the key of that list item.
 */
package com.daltenor.octi.ui

class ItemKeyAt<T>(private val key: (T) -> Any, private val items: List<T>) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
