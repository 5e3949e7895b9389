// Stand-in for Facebook's current profile (facebook-core is served, but its profile needs a
// Facebook sign-in that these machines cannot reach): the profile a test or the start sets as a
// signed-in user's would be.
package com.facebook

class Profile(val id: String?) {
    companion object {
        private var current: Profile? = null

        @JvmStatic
        fun getCurrentProfile() = current

        @JvmStatic
        fun setCurrentProfile(profile: Profile?) {
            current = profile
        }
    }
}
