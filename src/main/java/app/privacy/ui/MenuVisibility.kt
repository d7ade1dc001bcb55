package app.privacy.ui

/**
 * Whether a VIP menu entry of the mine screen (such as redeeming a membership) is shown: only to
 * users who are not VIP yet, and not while the entry is switched off or subscriptions are hidden.
 */
object MenuVisibility {

    fun shouldShow(isVip: Boolean, isHidden: Boolean, isReview: Boolean, isNoneShowSub: Boolean): Boolean {
        return !isVip && !isHidden && !isReview && !isNoneShowSub
    }
}
