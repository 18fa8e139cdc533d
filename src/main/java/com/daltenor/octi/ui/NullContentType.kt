/*
 * A shared function object returning null for any argument.
 */
package com.daltenor.octi.ui

object NullContentType : (Any?) -> Nothing? {

    override fun invoke(it: Any?): Nothing? {
        return null
    }
}
