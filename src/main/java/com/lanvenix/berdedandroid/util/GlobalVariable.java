package com.lanvenix.berdedandroid.util;

/** Flags shared between screens. */
public class GlobalVariable {

    /**
     * True while a tap on a seller's number may open its product page. The tap clears it, and the
     * seller screen sets it again when it shows, so one visit opens one page.
     */
    public static boolean isJustClickedListView = true;

    /** Hides the favorite button on product pages. */
    public static boolean mIsFavoriteButtonGone = false;

    /** Set while product pages are shown from the history dialog: hides the swipe hint. */
    public static boolean mIsHistoryDialogClick = false;

    /** Set when a number analysis is opened from a product page. */
    public static boolean mIsHistoryButtonGone = false;
}
