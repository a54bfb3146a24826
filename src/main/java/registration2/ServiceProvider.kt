/*
 * Factory that builds a different object for each moduleId from one injected provider: 0 an
 * InProgressLeadRecordStore, 1 the Room AppDatabase, 2 CampaignPreferences, and any other value a
 * SecondaryCarouselPreferencesWriter. The provider's value is cast to whatever the chosen branch
 * needs, so the caller must pair moduleId with a provider of the matching type, or get() throws
 * ClassCastException.
 */
package registration2

import android.content.Context
import android.content.SharedPreferences
import androidx.room.Room
import app.database.migration.AppDatabaseMigrations
import app.dashboard.SecondaryCarouselPreferencesWriter
import app.user.db.InProgressLeadRecordDao
import campaign.CampaignPreferences
import com.bravenor.data.local.AppDatabase
import dagger.internal.Factory
import di.base.Provider

class ServiceProvider(private val provider: Provider<Any>, private val moduleId: Int) : Factory<Any> {
    override fun get(): Any = when (moduleId) {
        0 -> {
            InProgressLeadRecordStore(provider.get() as InProgressLeadRecordDao)
        }
        // Opens the database file app.db with the migrations from version 1 up to 23 chained in
        // order, so an install at any of those versions upgrades one step at a time. Room fails on
        // open if a needed step is missing from this list.
        1 -> {
            (provider.get() as Context).let { context ->
                Room.databaseBuilder(context, AppDatabase::class.java, "app.db")
                    .addMigrations(
                        AppDatabaseMigrations.MIGRATION_1_2, AppDatabaseMigrations.MIGRATION_2_3,
                        AppDatabaseMigrations.MIGRATION_3_4, AppDatabaseMigrations.MIGRATION_4_5,
                        AppDatabaseMigrations.MIGRATION_5_6, AppDatabaseMigrations.MIGRATION_6_7,
                        AppDatabaseMigrations.MIGRATION_7_8, AppDatabaseMigrations.MIGRATION_8_9,
                        AppDatabaseMigrations.MIGRATION_9_10, AppDatabaseMigrations.MIGRATION_10_11,
                        AppDatabaseMigrations.MIGRATION_11_12, AppDatabaseMigrations.MIGRATION_12_13,
                        AppDatabaseMigrations.MIGRATION_13_14, AppDatabaseMigrations.MIGRATION_14_15,
                        AppDatabaseMigrations.MIGRATION_15_16, AppDatabaseMigrations.MIGRATION_16_17,
                        AppDatabaseMigrations.MIGRATION_17_18, AppDatabaseMigrations.MIGRATION_18_19,
                        AppDatabaseMigrations.MIGRATION_19_20, AppDatabaseMigrations.MIGRATION_20_21,
                        AppDatabaseMigrations.MIGRATION_21_22, AppDatabaseMigrations.MIGRATION_22_23,
                    )
                    .build()
            }
        }
        2 -> {
            CampaignPreferences(provider.get() as SharedPreferences)
        }
        else -> {
            SecondaryCarouselPreferencesWriter(provider.get() as SharedPreferences)
        }
    }
}
