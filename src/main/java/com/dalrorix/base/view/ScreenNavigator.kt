/*
 * Puts fragments into a container of the given activity through its support fragment manager,
 * either added over the screens already there or replacing them. Each transaction is tagged with
 * the screen's class name and identity hash, and the same string names its back-stack entry, which
 * is how BaseActivity.getTopFragmentOuter finds the top screen. The open methods build a
 * particular screen and hand it to navigateTo.
 */
package com.dalrorix.base.view

import androidx.fragment.app.Fragment
import com.dalrorix.inviteFriend.view.FriendsFragment
import com.dalrorix.profile.view.ContactUsFragment
import com.dalrorix.profile.view.NotificationsFragment
import com.dalrorix.profile.view.ProfileFragment
import com.dalrorix.profile.view.RepairChangeAccountFragment
import com.dalrorix.shared.view.IntroFragment
import com.dalrorix.splash.view.LanguageFragment
import com.dalrorix.splash.view.SplashFragment

/**
 * Pushes screens into a container of the activity, over what is there; back pops them.
 */
class ScreenNavigator(private val activity: BaseActivity) {
    fun navigateTo(fragment: Fragment, containerId: Int, addToBackStack: Boolean = true) {
        // The identity hash keeps two instances of one screen class apart, so two ProfileFragment
        // pushes get two different tags.
        val tag = "${fragment.javaClass.simpleName}@${System.identityHashCode(fragment)}"
        activity.supportFragmentManager.beginTransaction().add(containerId, fragment, tag).apply {
            // Without a back-stack entry, back cannot pop the screen and getTopFragmentOuter does
            // not see it.
            if (addToBackStack) addToBackStack(tag)
        }.commit()
    }

    fun navigate(fragment: Fragment, containerId: Int, addToBackStack: Boolean = true) = navigateTo(fragment, containerId, addToBackStack)

    /** Puts [fragment] in place of the container's screens. */
    fun navigateReplace(fragment: Fragment, containerId: Int, addToBackStack: Boolean) {
        val tag = "${fragment.javaClass.simpleName}@${System.identityHashCode(fragment)}"
        activity.supportFragmentManager.beginTransaction().replace(containerId, fragment, tag).apply {
            if (addToBackStack) addToBackStack(tag)
        }.commit()
    }

    fun openSplash(containerId: Int, addToBackStack: Boolean) = navigateTo(SplashFragment(), containerId, addToBackStack)

    fun openProfile(containerId: Int, addToBackStack: Boolean) = navigateTo(ProfileFragment(), containerId, addToBackStack)

    /**
     * Always goes onto the back stack, through navigateTo's default.
     */
    fun openNotifications(containerId: Int) = navigateTo(NotificationsFragment(), containerId)

    fun openAccountRepair(email: String, password: String, containerId: Int, addToBackStack: Boolean) =
        navigateTo(RepairChangeAccountFragment.newInstance(email, password), containerId, addToBackStack)

    /** Opens the screen the server asks for by name; an unknown name opens nothing. */
    fun openPendingScreen(containerId: Int, addToBackStack: Boolean, pendingScreen: String?) {
        // Matching is exact; null or any other string reaches else and returns before anything is
        // committed.
        val screen = when (pendingScreen) {
            "profile" -> ProfileFragment()
            "notifications" -> NotificationsFragment()
            "contactUs" -> ContactUsFragment()
            "language" -> LanguageFragment()
            "friends" -> FriendsFragment()
            "intro" -> IntroFragment.newInstance()
            else -> return
        }
        navigateTo(screen, containerId, addToBackStack)
    }
}
