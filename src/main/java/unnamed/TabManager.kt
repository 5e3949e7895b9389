package unnamed

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import com.dalrorix.R
import com.dalrorix.game.view.GameFragment
import com.dalrorix.inviteFriend.view.InviteFriendFragment
import com.dalrorix.shared.view.DefaultActivity
import com.dalrorix.shared.view.customViews.GivvyBottomNavigationView.Tab

/**
 * The bottom tabs: each is a navigation host whose root is its screen, shown one at a time; the
 * listener hears each host's destinations.
 */
class TabManager(private val activity: DefaultActivity, private val listener: NavController.OnDestinationChangedListener) {
    private val hosts = LinkedHashMap<Tab, NavHostFragment>()

    var currentTab = Tab.GAME
        private set

    /** Each tab's root screen and its label. */
    fun createTabs(): Map<Tab, Pair<Class<out Fragment>, String>> = mapOf(
        Tab.GAME to (GameFragment::class.java to "game"),
        Tab.INVITE_FRIEND to (InviteFriendFragment::class.java to "inviteFriend")
    )

    fun setupTabs(tabs: Map<Tab, Pair<Class<out Fragment>, String>>) {
        val fragments = activity.supportFragmentManager
        tabs.forEach { (tab, root) ->
            val host = NavHostFragment()
            fragments.beginTransaction().add(R.id.tabsContainer, host, tab.name).hide(host).commitNow()
            val provider = host.navController.navigatorProvider
            val screen = provider.getNavigator(FragmentNavigator::class.java).createDestination().apply {
                id = tab.ordinal + 1
                className = root.first.name
                label = root.second
            }
            host.navController.graph = NavGraph(provider.getNavigator(NavGraphNavigator::class.java)).apply {
                addDestination(screen)
                startDestination = screen.id
            }
            host.navController.addOnDestinationChangedListener(listener)
            hosts[tab] = host
        }
    }

    fun switchTab(tab: Tab) {
        currentTab = tab
        if (hosts.isEmpty()) return
        activity.supportFragmentManager.beginTransaction().apply {
            hosts.forEach { (hostTab, host) -> if (hostTab == tab) show(host) else hide(host) }
        }.commitNow()
    }

    /** Takes the current tab back to its root screen. */
    fun resetCurrentTab() {
        hosts[currentTab]?.navController?.run { popBackStack(graph.startDestination, false) }
    }

    /** Back at the game tab's root leaves the app. */
    fun onBackPressed() = activity.finish()
}
