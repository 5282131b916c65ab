/*
 * Receives NSD registration callbacks. It passes fallbackName to
 * NsdHelper.handleRegistrationFailure whenever the service is registered under a name other than
 * serviceName, or registration fails outright.
 */
package app.nsd

import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo

class NsdRegistrationListener(val serviceName: String?, val fallbackName: String?) : NsdManager.RegistrationListener{
        override fun onServiceRegistered(NsdServiceInfo: NsdServiceInfo) {
            // The service ended up registered under a different name than requested.
            if (serviceName != NsdServiceInfo.serviceName){
                NsdHelper.handleRegistrationFailure(fallbackName)
            }
        }

        override fun onRegistrationFailed(serviceInfo: NsdServiceInfo, errorCode: Int) {
            NsdHelper.handleRegistrationFailure(fallbackName)
        }

        /**
         * Unregistration outcomes, whether success or failure, are ignored.
         */
        override fun onServiceUnregistered(serviceInfo: NsdServiceInfo) {
        }

        override fun onUnregistrationFailed(serviceInfo: NsdServiceInfo, errorCode: Int) {
        }
    }
