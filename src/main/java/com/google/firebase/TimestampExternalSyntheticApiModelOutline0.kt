/*
 * Wraps single Android framework and Java collection calls in static methods. Each non-empty
 * method takes its target object and arguments, makes one call and returns that call's result or
 * nothing. The methods share no state and need no call order. Overloads share names such as m and
 * m$1 and differ only by parameter lists, so callers pick one by argument types.
 */
package com.google.firebase

import android.content.res.loader.ResourcesLoader
import android.media.MediaCodecInfo
import android.view.ViewStructure
import android.view.autofill.AutofillId

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomappbar.BottomAppBar
import com.google.android.material.navigation.NavigationBarItemView
import com.google.android.material.search.SearchBar
import com.google.android.material.textfield.TextInputLayout

import java.util.Comparator
import java.util.PriorityQueue

/** Static helpers that forward to individual platform API calls. */
class `Timestamp$$ExternalSyntheticApiModelOutline0` {
    companion object {
        @JvmStatic
        fun m(): ResourcesLoader {
            return ResourcesLoader()
        }

        @JvmStatic
        fun m(width: Int, height: Int, frameRate: Int): MediaCodecInfo.VideoCapabilities.PerformancePoint {
            // Width, height and frame rate are passed through unchanged and in that order, and
            // nothing here checks their ranges.
            return MediaCodecInfo.VideoCapabilities.PerformancePoint(width, height, frameRate)
        }

        @JvmStatic
        fun m(textInputLayout: TextInputLayout): AutofillId? {
            // The result is declared nullable, so callers must handle a missing autofill id.
            return textInputLayout.getAutofillId()
        }

        @JvmStatic
        fun m(comparator: Comparator<Any?>): PriorityQueue<Any?> {
            // The comparator sets the queue's ordering, so the head is the element it ranks
            // lowest.
            return PriorityQueue(comparator)
        }

        @JvmStatic
        fun m_2() {
        }

        @JvmStatic
        fun m(appBarLayout: AppBarLayout, isCluster: Boolean) {
            appBarLayout.setKeyboardNavigationCluster(isCluster)
        }

        @JvmStatic
        fun m(bottomAppBar: BottomAppBar, color: Int) {
            bottomAppBar.setOutlineAmbientShadowColor(color)
        }

        @JvmStatic
        fun m(navigationBarItemView: NavigationBarItemView, enabled: Boolean) {
            navigationBarItemView.setDefaultFocusHighlightEnabled(enabled)
        }

        @JvmStatic
        fun m(searchBar: SearchBar, offsetLeft: Float, offsetTop: Float, offsetRight: Float, offsetBottom: Float) {
            // Offsets go in left, top, right, bottom order, and swapping two would move the wrong
            // edge of the handwriting area.
            searchBar.setHandwritingBoundsOffsets(offsetLeft, offsetTop, offsetRight, offsetBottom)
        }

        @JvmStatic
        fun m(searchBar: SearchBar, runnable: Runnable) {
            searchBar.setHandwritingDelegatorCallback(runnable)
        }

        @JvmStatic
        fun m(textInputLayout: TextInputLayout, mode: Int) {
            textInputLayout.setImportantForAutofill(mode)
        }

        @JvmStatic
        fun m(textInputLayout: TextInputLayout, viewStructure: ViewStructure, flags: Int) {
            // Fills the layout's own autofill structure, while the m$1 overload below requests the
            // virtual structure. Both pass flags through unchanged.
            textInputLayout.onProvideAutofillStructure(viewStructure, flags)
        }

        @JvmStatic
        fun `m$1`() {
        }

        @JvmStatic
        fun `m$1`(bottomAppBar: BottomAppBar, color: Int) {
            // Sets the spot shadow color, the counterpart to the ambient color set by the m
            // overload above.
            bottomAppBar.setOutlineSpotShadowColor(color)
        }

        @JvmStatic
        fun `m$1`(textInputLayout: TextInputLayout, viewStructure: ViewStructure, flags: Int) {
            textInputLayout.onProvideAutofillVirtualStructure(viewStructure, flags)
        }

        @JvmStatic
        fun `m$2`() {
        }

        @JvmStatic
        fun `m$3`() {
        }
    }
}
