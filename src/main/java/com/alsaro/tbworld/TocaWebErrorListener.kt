/*
 * Lets TocaWebManager report a failed page load to its host.
 */
package com.alsaro.tbworld

interface TocaWebErrorListener {
    fun onErrorOccurred()
}
