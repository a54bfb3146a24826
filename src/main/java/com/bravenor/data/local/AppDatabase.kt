/*
 * Room database with four abstract accessors, each returning one DAO type from app.user.db. A
 * concrete implementation must supply all of them.
 */
package com.bravenor.data.local

import androidx.room.RoomDatabase
import app.user.db.InProgressLeadRecordDao
import app.user.db.LeadRecordDao
import app.user.db.RiskWarningDao
import app.user.db.UserTransactionsKt

abstract class AppDatabase : RoomDatabase() {
    abstract fun primaryDao(): InProgressLeadRecordDao
    abstract fun secondaryDao(): UserTransactionsKt
    abstract fun tertiaryDao(): LeadRecordDao
    abstract fun quaternaryDao(): RiskWarningDao
}
