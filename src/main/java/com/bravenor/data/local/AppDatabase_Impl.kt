package com.bravenor.data.local

import W2.h_2
import W2.m_2
import W2.s_2
import Y2.e_2
import app.user.db.InProgressLeadRecordDao
import app.user.db.InProgressUserDao
import dao.InProgressUserDaoImpl
import app.user.db.LeadRecordDao
import app.user.db.LeadRecordDaoImpl
import app.user.db.OnboardingDaoImpl
import app.user.db.RiskWarningDao
import app.user.db.RiskWarningDaoImpl
import java.util.Collections

/**
 * Implements AppDatabase with six tables and four lazily created DAOs; table names here must match
 * the SQL in the create, check and clear steps.
 */
class AppDatabase_Impl : AppDatabase() {

    /**
     * Volatile lets the unsynchronized first null check in each accessor see a DAO published by
     * another thread's synchronized block.
     */
    @Volatile
    @JvmField
    var leadRecordDao: LeadRecordDaoImpl? = null

    @Volatile
    @JvmField
    var inProgressUserDao: InProgressUserDaoImpl? = null

    @Volatile
    @JvmField
    var inProgressLeadRecordDao: OnboardingDaoImpl? = null

    @Volatile
    @JvmField
    var riskWarningDao: RiskWarningDaoImpl? = null

    /**
     * Builds the open helper: the callback creates the schema on a fresh file and checks it on an
     * existing one, then config.c turns the helper config into the helper.
     */
    override fun e(config: h_2): a3.c_2 {
        val callback = s_2(
            config,
            object : s_2.a_2() {
                // Creates all tables and records the schema identity hash.
                override fun a(db: b3.c_2) {
                    // Each CREATE uses IF NOT EXISTS, so running it on a file that already has the
                    // table leaves that table and its rows alone.
                    db.u("CREATE TABLE IF NOT EXISTS `InProgressLeadRecordEntity` (`id` TEXT NOT NULL, `genderId` INTEGER NOT NULL, `firstName` TEXT NOT NULL, `middleName` TEXT, `lastName` TEXT NOT NULL, `birthday` TEXT NOT NULL, `bravenorCompanyId` TEXT, `legalEntityName` TEXT, `countryId` TEXT, `languageId` TEXT, `currentScreen` TEXT NOT NULL, PRIMARY KEY(`id`))")
                    db.u("CREATE TABLE IF NOT EXISTS `LeadRecordEntity` (`leadId` TEXT NOT NULL, `activityId` TEXT NOT NULL, `phoneVerificationId` TEXT, `phoneVerificationCreatedAt` TEXT, `token` TEXT NOT NULL, `countryCode` TEXT, `phoneNumber` TEXT NOT NULL, `email` TEXT NOT NULL, PRIMARY KEY(`leadId`))")
                    db.u("CREATE TABLE IF NOT EXISTS `InProgressUserEntity` (`id` TEXT NOT NULL, `firstName` TEXT NOT NULL, `middleName` TEXT, `lastName` TEXT NOT NULL, `legalEntityValue` TEXT NOT NULL, `bravenorCompanyId` TEXT NOT NULL, `primaryPhoneNumber` TEXT NOT NULL, `primaryPhoneNumberCountryCode` TEXT, `genderId` INTEGER NOT NULL, `primaryAddressCountryId` TEXT NOT NULL, `birthday` TEXT NOT NULL, `type` INTEGER NOT NULL, `primaryEmail` TEXT NOT NULL, `communicationLanguageId` TEXT NOT NULL, `primaryAddressCity` TEXT NOT NULL, `primaryAddressPostalCode` TEXT NOT NULL, `primaryAddressState` TEXT NOT NULL, `primaryAddressStreet` TEXT NOT NULL, `primaryAddressStreetHouseNo` TEXT NOT NULL, `primaryAddressStreetHouseNoNotAvailable` INTEGER NOT NULL, `taxId` TEXT, `taxIdAvailable` INTEGER NOT NULL, `taxIdUnavailableReasonId` INTEGER, `isPoliticallyExposedPerson` INTEGER NOT NULL, `mainIbCode` TEXT, `preferredCurrencyId` TEXT NOT NULL, `personalId` TEXT, `idType` INTEGER NOT NULL, `token` TEXT NOT NULL, PRIMARY KEY(`id`))")
                    db.u("CREATE TABLE IF NOT EXISTS `NationalityEntity` (`nationalityId` TEXT NOT NULL, `userId` TEXT NOT NULL, `nationalityName` TEXT NOT NULL, `isPrimary` INTEGER NOT NULL, PRIMARY KEY(`nationalityId`))")
                    db.u("CREATE TABLE IF NOT EXISTS `AgreedLegalDocumentEntity` (`documentId` TEXT NOT NULL, `userId` TEXT NOT NULL, `openedOn` TEXT, `agreedOn` TEXT, PRIMARY KEY(`documentId`))")
                    db.u("CREATE TABLE IF NOT EXISTS `RiskWarningEntity` (`id` TEXT NOT NULL, `percentage` REAL NOT NULL, `legalEntityShortName` TEXT NOT NULL, PRIMARY KEY(`id`))")
                    // The master table holds one row with id 42; INSERT OR REPLACE overwrites that
                    // row, so the table never holds more than one stored hash.
                    db.u("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                    // This hash must change whenever any table below changes, or an old file would
                    // be accepted with the new layout.
                    db.u("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '342339eb49fe6ad4ed0fcb00a2d6e5b4')")
                }

                // Compares each expected table layout with the one found in the database.
                override fun b(db: b3.c_2): s_2.b_2 {
                    // Capacity 11 matches the eleven columns declared for this table; the primary
                    // key column is the only one with position 1, the rest use 0.
                    val _columnsInProgressLeadRecordEntity: MutableMap<String, e_2.a_2> = HashMap(11)
                    _columnsInProgressLeadRecordEntity["id"] = e_2.a_2("id", "TEXT", true, 1, null, 1)
                    _columnsInProgressLeadRecordEntity["genderId"] = e_2.a_2("genderId", "INTEGER", true, 0, null, 1)
                    _columnsInProgressLeadRecordEntity["firstName"] = e_2.a_2("firstName", "TEXT", true, 0, null, 1)
                    _columnsInProgressLeadRecordEntity["middleName"] = e_2.a_2("middleName", "TEXT", false, 0, null, 1)
                    _columnsInProgressLeadRecordEntity["lastName"] = e_2.a_2("lastName", "TEXT", true, 0, null, 1)
                    _columnsInProgressLeadRecordEntity["birthday"] = e_2.a_2("birthday", "TEXT", true, 0, null, 1)
                    _columnsInProgressLeadRecordEntity["bravenorCompanyId"] = e_2.a_2("bravenorCompanyId", "TEXT", false, 0, null, 1)
                    _columnsInProgressLeadRecordEntity["legalEntityName"] = e_2.a_2("legalEntityName", "TEXT", false, 0, null, 1)
                    _columnsInProgressLeadRecordEntity["countryId"] = e_2.a_2("countryId", "TEXT", false, 0, null, 1)
                    _columnsInProgressLeadRecordEntity["languageId"] = e_2.a_2("languageId", "TEXT", false, 0, null, 1)
                    _columnsInProgressLeadRecordEntity["currentScreen"] = e_2.a_2("currentScreen", "TEXT", true, 0, null, 1)
                    // No foreign keys or indices are declared, so the found table must have none
                    // either for the equality check to pass.
                    val _foreignKeysInProgressLeadRecordEntity: MutableSet<Nothing> = HashSet(0)
                    val _indicesInProgressLeadRecordEntity: MutableSet<Nothing> = HashSet(0)
                    val _infoInProgressLeadRecordEntity: e_2 = e_2("InProgressLeadRecordEntity", _columnsInProgressLeadRecordEntity, _foreignKeysInProgressLeadRecordEntity, _indicesInProgressLeadRecordEntity)
                    // Reads the table's actual layout from the open database; a missing table
                    // reads back without columns and so fails the comparison.
                    val _existingInProgressLeadRecordEntity: e_2 = e_2.a(db, "InProgressLeadRecordEntity")
                    // The first mismatch returns at once with a false result, so later tables are
                    // not checked and the message names only this table.
                    if (!_infoInProgressLeadRecordEntity.equals(_existingInProgressLeadRecordEntity)) {
                        return s_2.b_2(
                            "InProgressLeadRecordEntity(com.bravenor.data.local.entity.registration.InProgressLeadRecordEntity).\n" +
                                    " Expected:\n" + _infoInProgressLeadRecordEntity + "\n" +
                                    " Found:\n" + _existingInProgressLeadRecordEntity,
                            false
                        )
                    }
                    // Capacity 8 matches the eight columns of LeadRecordEntity; nullability here
                    // must mirror the NOT NULL flags in its CREATE statement.
                    val _columnsLeadRecordEntity: MutableMap<String, e_2.a_2> = HashMap(8)
                    _columnsLeadRecordEntity["leadId"] = e_2.a_2("leadId", "TEXT", true, 1, null, 1)
                    _columnsLeadRecordEntity["activityId"] = e_2.a_2("activityId", "TEXT", true, 0, null, 1)
                    _columnsLeadRecordEntity["phoneVerificationId"] = e_2.a_2("phoneVerificationId", "TEXT", false, 0, null, 1)
                    _columnsLeadRecordEntity["phoneVerificationCreatedAt"] = e_2.a_2("phoneVerificationCreatedAt", "TEXT", false, 0, null, 1)
                    _columnsLeadRecordEntity["token"] = e_2.a_2("token", "TEXT", true, 0, null, 1)
                    _columnsLeadRecordEntity["countryCode"] = e_2.a_2("countryCode", "TEXT", false, 0, null, 1)
                    _columnsLeadRecordEntity["phoneNumber"] = e_2.a_2("phoneNumber", "TEXT", true, 0, null, 1)
                    _columnsLeadRecordEntity["email"] = e_2.a_2("email", "TEXT", true, 0, null, 1)
                    val _foreignKeysLeadRecordEntity: MutableSet<Nothing> = HashSet(0)
                    val _indicesLeadRecordEntity: MutableSet<Nothing> = HashSet(0)
                    val _infoLeadRecordEntity: e_2 = e_2("LeadRecordEntity", _columnsLeadRecordEntity, _foreignKeysLeadRecordEntity, _indicesLeadRecordEntity)
                    val _existingLeadRecordEntity: e_2 = e_2.a(db, "LeadRecordEntity")
                    if (!_infoLeadRecordEntity.equals(_existingLeadRecordEntity)) {
                        return s_2.b_2(
                            "LeadRecordEntity(com.bravenor.data.local.entity.registration.LeadRecordEntity).\n" +
                                    " Expected:\n" + _infoLeadRecordEntity + "\n" +
                                    " Found:\n" + _existingLeadRecordEntity,
                            false
                        )
                    }
                    // Capacity 29 matches the 29 columns of InProgressUserEntity; booleans such as
                    // taxIdAvailable are stored as INTEGER, so the type listed is INTEGER.
                    val _columnsInProgressUserEntity: MutableMap<String, e_2.a_2> = HashMap(29)
                    _columnsInProgressUserEntity["id"] = e_2.a_2("id", "TEXT", true, 1, null, 1)
                    _columnsInProgressUserEntity["firstName"] = e_2.a_2("firstName", "TEXT", true, 0, null, 1)
                    _columnsInProgressUserEntity["middleName"] = e_2.a_2("middleName", "TEXT", false, 0, null, 1)
                    _columnsInProgressUserEntity["lastName"] = e_2.a_2("lastName", "TEXT", true, 0, null, 1)
                    _columnsInProgressUserEntity["legalEntityValue"] = e_2.a_2("legalEntityValue", "TEXT", true, 0, null, 1)
                    _columnsInProgressUserEntity["bravenorCompanyId"] = e_2.a_2("bravenorCompanyId", "TEXT", true, 0, null, 1)
                    _columnsInProgressUserEntity["primaryPhoneNumber"] = e_2.a_2("primaryPhoneNumber", "TEXT", true, 0, null, 1)
                    _columnsInProgressUserEntity["primaryPhoneNumberCountryCode"] = e_2.a_2("primaryPhoneNumberCountryCode", "TEXT", false, 0, null, 1)
                    _columnsInProgressUserEntity["genderId"] = e_2.a_2("genderId", "INTEGER", true, 0, null, 1)
                    _columnsInProgressUserEntity["primaryAddressCountryId"] = e_2.a_2("primaryAddressCountryId", "TEXT", true, 0, null, 1)
                    _columnsInProgressUserEntity["birthday"] = e_2.a_2("birthday", "TEXT", true, 0, null, 1)
                    _columnsInProgressUserEntity["type"] = e_2.a_2("type", "INTEGER", true, 0, null, 1)
                    _columnsInProgressUserEntity["primaryEmail"] = e_2.a_2("primaryEmail", "TEXT", true, 0, null, 1)
                    _columnsInProgressUserEntity["communicationLanguageId"] = e_2.a_2("communicationLanguageId", "TEXT", true, 0, null, 1)
                    _columnsInProgressUserEntity["primaryAddressCity"] = e_2.a_2("primaryAddressCity", "TEXT", true, 0, null, 1)
                    _columnsInProgressUserEntity["primaryAddressPostalCode"] = e_2.a_2("primaryAddressPostalCode", "TEXT", true, 0, null, 1)
                    _columnsInProgressUserEntity["primaryAddressState"] = e_2.a_2("primaryAddressState", "TEXT", true, 0, null, 1)
                    _columnsInProgressUserEntity["primaryAddressStreet"] = e_2.a_2("primaryAddressStreet", "TEXT", true, 0, null, 1)
                    _columnsInProgressUserEntity["primaryAddressStreetHouseNo"] = e_2.a_2("primaryAddressStreetHouseNo", "TEXT", true, 0, null, 1)
                    _columnsInProgressUserEntity["primaryAddressStreetHouseNoNotAvailable"] = e_2.a_2("primaryAddressStreetHouseNoNotAvailable", "INTEGER", true, 0, null, 1)
                    _columnsInProgressUserEntity["taxId"] = e_2.a_2("taxId", "TEXT", false, 0, null, 1)
                    _columnsInProgressUserEntity["taxIdAvailable"] = e_2.a_2("taxIdAvailable", "INTEGER", true, 0, null, 1)
                    _columnsInProgressUserEntity["taxIdUnavailableReasonId"] = e_2.a_2("taxIdUnavailableReasonId", "INTEGER", false, 0, null, 1)
                    _columnsInProgressUserEntity["isPoliticallyExposedPerson"] = e_2.a_2("isPoliticallyExposedPerson", "INTEGER", true, 0, null, 1)
                    _columnsInProgressUserEntity["mainIbCode"] = e_2.a_2("mainIbCode", "TEXT", false, 0, null, 1)
                    _columnsInProgressUserEntity["preferredCurrencyId"] = e_2.a_2("preferredCurrencyId", "TEXT", true, 0, null, 1)
                    _columnsInProgressUserEntity["personalId"] = e_2.a_2("personalId", "TEXT", false, 0, null, 1)
                    _columnsInProgressUserEntity["idType"] = e_2.a_2("idType", "INTEGER", true, 0, null, 1)
                    _columnsInProgressUserEntity["token"] = e_2.a_2("token", "TEXT", true, 0, null, 1)
                    val _foreignKeysInProgressUserEntity: MutableSet<Nothing> = HashSet(0)
                    val _indicesInProgressUserEntity: MutableSet<Nothing> = HashSet(0)
                    val _infoInProgressUserEntity: e_2 = e_2("InProgressUserEntity", _columnsInProgressUserEntity, _foreignKeysInProgressUserEntity, _indicesInProgressUserEntity)
                    val _existingInProgressUserEntity: e_2 = e_2.a(db, "InProgressUserEntity")
                    if (!_infoInProgressUserEntity.equals(_existingInProgressUserEntity)) {
                        return s_2.b_2(
                            "InProgressUserEntity(com.bravenor.data.local.entity.registration.InProgressUserEntity).\n" +
                                    " Expected:\n" + _infoInProgressUserEntity + "\n" +
                                    " Found:\n" + _existingInProgressUserEntity,
                            false
                        )
                    }
                    // NationalityEntity keys on nationalityId alone; userId is an ordinary column,
                    // so the same nationalityId cannot appear under two users.
                    val _columnsNationalityEntity: MutableMap<String, e_2.a_2> = HashMap(4)
                    _columnsNationalityEntity["nationalityId"] = e_2.a_2("nationalityId", "TEXT", true, 1, null, 1)
                    _columnsNationalityEntity["userId"] = e_2.a_2("userId", "TEXT", true, 0, null, 1)
                    _columnsNationalityEntity["nationalityName"] = e_2.a_2("nationalityName", "TEXT", true, 0, null, 1)
                    _columnsNationalityEntity["isPrimary"] = e_2.a_2("isPrimary", "INTEGER", true, 0, null, 1)
                    val _foreignKeysNationalityEntity: MutableSet<Nothing> = HashSet(0)
                    val _indicesNationalityEntity: MutableSet<Nothing> = HashSet(0)
                    val _infoNationalityEntity: e_2 = e_2("NationalityEntity", _columnsNationalityEntity, _foreignKeysNationalityEntity, _indicesNationalityEntity)
                    val _existingNationalityEntity: e_2 = e_2.a(db, "NationalityEntity")
                    if (!_infoNationalityEntity.equals(_existingNationalityEntity)) {
                        return s_2.b_2(
                            "NationalityEntity(com.bravenor.data.local.entity.registration.NationalityEntity).\n" +
                                    " Expected:\n" + _infoNationalityEntity + "\n" +
                                    " Found:\n" + _existingNationalityEntity,
                            false
                        )
                    }
                    // AgreedLegalDocumentEntity keys on documentId alone, so one row per document
                    // across all users, with openedOn and agreedOn nullable.
                    val _columnsAgreedLegalDocumentEntity: MutableMap<String, e_2.a_2> = HashMap(4)
                    _columnsAgreedLegalDocumentEntity["documentId"] = e_2.a_2("documentId", "TEXT", true, 1, null, 1)
                    _columnsAgreedLegalDocumentEntity["userId"] = e_2.a_2("userId", "TEXT", true, 0, null, 1)
                    _columnsAgreedLegalDocumentEntity["openedOn"] = e_2.a_2("openedOn", "TEXT", false, 0, null, 1)
                    _columnsAgreedLegalDocumentEntity["agreedOn"] = e_2.a_2("agreedOn", "TEXT", false, 0, null, 1)
                    val _foreignKeysAgreedLegalDocumentEntity: MutableSet<Nothing> = HashSet(0)
                    val _indicesAgreedLegalDocumentEntity: MutableSet<Nothing> = HashSet(0)
                    val _infoAgreedLegalDocumentEntity: e_2 = e_2("AgreedLegalDocumentEntity", _columnsAgreedLegalDocumentEntity, _foreignKeysAgreedLegalDocumentEntity, _indicesAgreedLegalDocumentEntity)
                    val _existingAgreedLegalDocumentEntity: e_2 = e_2.a(db, "AgreedLegalDocumentEntity")
                    if (!_infoAgreedLegalDocumentEntity.equals(_existingAgreedLegalDocumentEntity)) {
                        return s_2.b_2(
                            "AgreedLegalDocumentEntity(com.bravenor.data.local.entity.registration.AgreedLegalDocumentEntity).\n" +
                                    " Expected:\n" + _infoAgreedLegalDocumentEntity + "\n" +
                                    " Found:\n" + _existingAgreedLegalDocumentEntity,
                            false
                        )
                    }
                    // percentage is declared REAL NOT NULL, so the expected type here must stay
                    // REAL to match the CREATE statement.
                    val _columnsRiskWarningEntity: MutableMap<String, e_2.a_2> = HashMap(3)
                    _columnsRiskWarningEntity["id"] = e_2.a_2("id", "TEXT", true, 1, null, 1)
                    _columnsRiskWarningEntity["percentage"] = e_2.a_2("percentage", "REAL", true, 0, null, 1)
                    _columnsRiskWarningEntity["legalEntityShortName"] = e_2.a_2("legalEntityShortName", "TEXT", true, 0, null, 1)
                    val _foreignKeysRiskWarningEntity: MutableSet<Nothing> = HashSet(0)
                    val _indicesRiskWarningEntity: MutableSet<Nothing> = HashSet(0)
                    val _infoRiskWarningEntity: e_2 = e_2("RiskWarningEntity", _columnsRiskWarningEntity, _foreignKeysRiskWarningEntity, _indicesRiskWarningEntity)
                    val _existingRiskWarningEntity: e_2 = e_2.a(db, "RiskWarningEntity")
                    if (!_infoRiskWarningEntity.equals(_existingRiskWarningEntity)) {
                        return s_2.b_2(
                            "RiskWarningEntity(com.bravenor.data.local.entity.riskwarning.RiskWarningEntity).\n" +
                                    " Expected:\n" + _infoRiskWarningEntity + "\n" +
                                    " Found:\n" + _existingRiskWarningEntity,
                            false
                        )
                    }
                    // Reached only after all six tables matched; the null message and true flag
                    // report a valid schema.
                    return s_2.b_2(null, true)
                }
            },
        )
        // Passes config.a and config.b through unchanged; only the callback is supplied here.
        val helperConfig = a3.c_2.b_2(config.a, config.b, callback)
        return config.c.a(helperConfig)
    }

    /**
     * Lists the six tables in the tracker with no shadow tables and no views; a table left out
     * here would not be tracked.
     */
    override fun d(): m_2 {
        val shadowTablesMap: MutableMap<String, String> = HashMap(0)
        val viewTables: MutableMap<String, Set<String>> = HashMap(0)
        return m_2(
            this,
            shadowTablesMap,
            viewTables,
            "InProgressLeadRecordEntity",
            "LeadRecordEntity",
            "InProgressUserEntity",
            "NationalityEntity",
            "AgreedLegalDocumentEntity",
            "RiskWarningEntity",
        )
    }

    /**
     * Clears every table's rows inside one transaction, then checkpoints and compacts the file
     * whether or not the deletes succeeded.
     */
    override fun c() {
        super.a()
        val _db: a3.b_2 = super.g().a0()
        try {
            // super.b() opens the transaction; all six deletes commit together at super.m() or
            // none do if one throws first.
            super.b()
            _db.u("DELETE FROM `InProgressLeadRecordEntity`")
            _db.u("DELETE FROM `LeadRecordEntity`")
            _db.u("DELETE FROM `InProgressUserEntity`")
            _db.u("DELETE FROM `NationalityEntity`")
            _db.u("DELETE FROM `AgreedLegalDocumentEntity`")
            _db.u("DELETE FROM `RiskWarningEntity`")
            // super.m() runs only when every delete succeeded; if one throws, the finally block
            // still runs and the deletes are not committed.
            super.m()
        } finally {
            // super.j() ends the transaction on both paths, and must run before the checkpoint and
            // VACUUM below.
            super.j()
            _db.b0("PRAGMA wal_checkpoint(FULL)").close()
            // Compacts the file only when no transaction is still open.
            if (!_db.B0()) {
                _db.u("VACUUM")
            }
        }
    }

    /**
     * Maps each DAO interface to an empty list, so none of the four DAOs uses a type converter.
     */
    override fun i(): Map<Class<*>, List<Class<*>>> {
        val _typeConvertersMap: MutableMap<Class<*>, List<Class<*>>> = HashMap()
        _typeConvertersMap[LeadRecordDao::class.java] = Collections.emptyList()
        _typeConvertersMap[InProgressUserDao::class.java] = Collections.emptyList()
        _typeConvertersMap[InProgressLeadRecordDao::class.java] = Collections.emptyList()
        _typeConvertersMap[RiskWarningDao::class.java] = Collections.emptyList()
        return _typeConvertersMap
    }

    /**
     * An empty set is returned, so this database declares none of these classes.
     */
    override fun h(): Set<Class<Any>> {
        return HashSet()
    }

    /**
     * Ignores the map and always returns an empty list, so no automatic migrations come from this
     * override.
     */
    override fun f(map: LinkedHashMap<*, *>): List<*> {
        return ArrayList<Any>()
    }

    /**
     * Double-checked lazy creation: the fast path skips locking once set; the second check under
     * the lock keeps two threads from building two instances.
     */
    override fun primaryDao(): InProgressLeadRecordDao {
        if (inProgressLeadRecordDao != null) {
            return inProgressLeadRecordDao!!
        }
        synchronized(this) {
            if (inProgressLeadRecordDao == null) {
                // The field is named inProgressLeadRecordDao but holds an OnboardingDaoImpl, which
                // this accessor returns as InProgressLeadRecordDao.
                inProgressLeadRecordDao = OnboardingDaoImpl(this)
            }
            return inProgressLeadRecordDao!!
        }
    }

    /**
     * Same double-checked pattern as primaryDao; one InProgressUserDaoImpl is shared for the life
     * of this database object.
     */
    override fun secondaryDao(): InProgressUserDao {
        if (inProgressUserDao != null) {
            return inProgressUserDao!!
        }
        synchronized(this) {
            if (inProgressUserDao == null) {
                inProgressUserDao = InProgressUserDaoImpl(this)
            }
            return inProgressUserDao!!
        }
    }

    /**
     * Same double-checked pattern; returns the single LeadRecordDaoImpl for this database object.
     */
    override fun tertiaryDao(): LeadRecordDao {
        if (leadRecordDao != null) {
            return leadRecordDao!!
        }
        synchronized(this) {
            if (leadRecordDao == null) {
                leadRecordDao = LeadRecordDaoImpl(this)
            }
            return leadRecordDao!!
        }
    }

    /**
     * Same double-checked pattern; returns the single RiskWarningDaoImpl for this database object.
     */
    override fun quaternaryDao(): RiskWarningDao {
        if (riskWarningDao != null) {
            return riskWarningDao!!
        }
        synchronized(this) {
            if (riskWarningDao == null) {
                riskWarningDao = RiskWarningDaoImpl(this)
            }
            return riskWarningDao!!
        }
    }
}
