/*
 * Hilt module that provides a ConnectivityManager, obtained from the application context, to the
 * app-wide singleton component.
 */
package registration2

import android.content.Context
import android.net.ConnectivityManager
import androidx.core.content.getSystemService
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@InstallIn(SingletonComponent::class)
@Module
internal class ServiceFactory {
    @Provides
    @Singleton
    fun connectivityManagerProvider(@ApplicationContext context: Context): ConnectivityManager =
        context.getSystemService<ConnectivityManager>()!!
}
