// Stand-in for Google Play services' exceptions (play-services-basement); these machines have no
// Play services.
package com.google.android.gms.common

class GooglePlayServicesNotAvailableException(val errorCode: Int) : Exception()

class GooglePlayServicesRepairableException(val connectionStatusCode: Int, message: String) : Exception(message)
