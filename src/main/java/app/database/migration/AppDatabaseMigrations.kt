/*
 * Upgrades the app's Room SQLite schema one version at a time, from version 1 to version 23, with
 * one Migration object per step. Each object maps version N to N+1 and sends raw SQL through
 * SupportSQLiteDatabase.execSQL. Room chains the registered steps in version order, so a file at
 * version 3 opened against version 5 runs MIGRATION_3_4 and then MIGRATION_4_5. Most steps either
 * add columns with ALTER TABLE or rebuild a table: create a _new copy, sometimes copy rows into
 * it, drop the old table, then rename the copy. Other steps empty or drop tables without carrying
 * their data forward.
 */
package app.database.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Holds every step as a single shared instance, so one set of Migration objects can be handed to
 * the database builder.
 */
object AppDatabaseMigrations {
    @JvmField
    val MIGRATION_1_2 = object : Migration(1, 2) {
        // Adds the new UserEntity, WalletEntity, TransactionEntity and TradingAccountEntity
        // columns in place, then rebuilds InProgressUserEntity while keeping its rows.
        override fun migrate(db: SupportSQLiteDatabase) {
            // A nullable column added with no default leaves NULL in every existing row.
            db.execSQL("ALTER TABLE UserEntity ADD COLUMN taxId TEXT")
            db.execSQL("ALTER TABLE UserEntity ADD COLUMN misaLioAvailableUntil TEXT")
            // SQLite refuses to add a NOT NULL column unless it has a non-null default, so each
            // flag column gets DEFAULT 0 and every existing user row reads 0.
            db.execSQL("ALTER TABLE UserEntity ADD COLUMN isPersonalInfoLocked INTEGER NOT NULL DEFAULT 0")
            db.execSQL("ALTER TABLE UserEntity ADD COLUMN isAddressInfoLocked INTEGER NOT NULL DEFAULT 0")
            db.execSQL("ALTER TABLE UserEntity ADD COLUMN isAdditionalInfoLocked INTEGER NOT NULL DEFAULT 0")
            db.execSQL("ALTER TABLE UserEntity ADD COLUMN isMisaLioNeeded INTEGER NOT NULL DEFAULT 0")
            db.execSQL("ALTER TABLE UserEntity ADD COLUMN isDormantUpdateNeeded INTEGER NOT NULL DEFAULT 0")
            db.execSQL("ALTER TABLE UserEntity ADD COLUMN ib_id TEXT")
            db.execSQL("ALTER TABLE UserEntity ADD COLUMN ib_code TEXT")
            // Existing wallets get walletType 0 because of the default.
            db.execSQL("ALTER TABLE WalletEntity ADD COLUMN walletType INTEGER NOT NULL DEFAULT 0")
            db.execSQL("ALTER TABLE TransactionEntity ADD COLUMN updatedDate TEXT")
            db.execSQL("ALTER TABLE TradingAccountEntity ADD COLUMN introducingBroker TEXT")
            // The NOT NULL text columns need the empty-string default so that existing trading
            // account rows satisfy the constraint.
            db.execSQL("ALTER TABLE TradingAccountEntity ADD COLUMN status_id TEXT NOT NULL DEFAULT '' ")
            db.execSQL("ALTER TABLE TradingAccountEntity ADD COLUMN status_name TEXT NOT NULL DEFAULT ''")

            // ALTER TABLE in SQLite cannot change the constraints of existing columns, so the
            // table is recreated under a temporary name with NOT NULL defaults and id as the
            // primary key.
            db.execSQL(
                "CREATE TABLE InProgressUserEntity_new(" +
                        "id TEXT NOT NULL DEFAULT '', " +
                        "firstName TEXT NOT NULL DEFAULT '', " +
                        "middleName TEXT, " +
                        "lastName TEXT NOT NULL DEFAULT '', " +
                        "legalEntityValue TEXT NOT NULL DEFAULT '', " +
                        "bravenorCompanyId TEXT NOT NULL DEFAULT '', " +
                        "primaryPhoneNumber TEXT NOT NULL DEFAULT '', " +
                        "primaryPhoneNumberCountryCode TEXT, " +
                        "genderId INTEGER NOT NULL DEFAULT 0, " +
                        "primaryAddressCountryId TEXT NOT NULL DEFAULT '', " +
                        "birthday TEXT NOT NULL DEFAULT '', " +
                        "type INTEGER NOT NULL DEFAULT 0, " +
                        "primaryEmail TEXT NOT NULL DEFAULT '', " +
                        "communicationLanguageId TEXT NOT NULL DEFAULT '', " +
                        "primaryAddressCity TEXT NOT NULL DEFAULT '', " +
                        "primaryAddressPostalCode TEXT NOT NULL DEFAULT '', " +
                        "primaryAddressState TEXT NOT NULL DEFAULT '', " +
                        "primaryAddressStreet TEXT NOT NULL DEFAULT '', " +
                        "taxId TEXT, " +
                        "taxIdAvailable INTEGER NOT NULL DEFAULT 0, " +
                        "taxIdUnavailableReasonId INTEGER, " +
                        "isPoliticallyExposedPerson INTEGER NOT NULL DEFAULT 0, " +
                        "mainIbCode TEXT, " +
                        "preferredCurrencyId TEXT NOT NULL DEFAULT ''" +
                        ", PRIMARY KEY(id))"
            )
            // Copies the rows by an explicit list of 24 columns. The old table must have every
            // column in the list, or the statement fails. A column default only applies when the
            // column is left out, so a NULL read from the old table into a NOT NULL column aborts
            // the migration.
            db.execSQL("INSERT INTO InProgressUserEntity_new " +
                    "(id, firstName, middleName, lastName, legalEntityValue, bravenorCompanyId, primaryPhoneNumber, primaryPhoneNumberCountryCode, " +
                    "genderId, primaryAddressCountryId, birthday, type, primaryEmail, communicationLanguageId, primaryAddressCity, primaryAddressPostalCode, primaryAddressState, " +
                    "primaryAddressStreet, taxId, taxIdAvailable, taxIdUnavailableReasonId, isPoliticallyExposedPerson, mainIbCode, preferredCurrencyId) " +
                    "SELECT " +
                    "id, firstName, middleName, lastName, legalEntityValue, bravenorCompanyId, primaryPhoneNumber, primaryPhoneNumberCountryCode, " +
                    "genderId, primaryAddressCountryId, birthday, type, primaryEmail, communicationLanguageId, primaryAddressCity, primaryAddressPostalCode, primaryAddressState, " +
                    "primaryAddressStreet, taxId, taxIdAvailable, taxIdUnavailableReasonId, isPoliticallyExposedPerson, mainIbCode, preferredCurrencyId " +
                    "FROM InProgressUserEntity")
            // The drop has to come after the copy, because dropping first would lose every
            // in-progress user row.
            db.execSQL("DROP TABLE InProgressUserEntity")
            // The rename needs the original name to be free, which is why it runs after the drop.
            db.execSQL("ALTER TABLE InProgressUserEntity_new RENAME TO InProgressUserEntity")
        }
    }

    @JvmField
    val MIGRATION_2_3 = object : Migration(2, 3) {
        // Replaces the phone number table with a new layout keyed by id.
        override fun migrate(db: SupportSQLiteDatabase) {
            db.execSQL(
                "CREATE TABLE UserPhoneNumberEntity_new(" +
                        "id TEXT NOT NULL DEFAULT '', " +
                        "userId TEXT NOT NULL DEFAULT '', " +
                        "countryCode TEXT, " +
                        "number TEXT NOT NULL DEFAULT '', " +
                        "isPrimary INTEGER NOT NULL DEFAULT 0, " +
                        "isVerified INTEGER NOT NULL DEFAULT 0, " +
                        "PRIMARY KEY(id)" +
                        ")"
            )
            // No INSERT runs before this drop, so phone number rows that exist at version 2 are
            // not carried over, and the table is empty after this step.
            db.execSQL("DROP TABLE UserPhoneNumberEntity")
            db.execSQL("ALTER TABLE UserPhoneNumberEntity_new RENAME TO UserPhoneNumberEntity")
        }
    }

    @JvmField
    val MIGRATION_3_4 = object : Migration(3, 4) {
        // Rebuilds LeadRecordEntity while keeping its rows, then adds user, trading account and
        // transaction columns and creates the IB info table.
        override fun migrate(db: SupportSQLiteDatabase) {
            db.execSQL(
                "CREATE TABLE LeadRecordEntity_new(" +
                        "leadId TEXT NOT NULL DEFAULT '', " +
                        "activityId TEXT NOT NULL DEFAULT '', " +
                        "phoneVerificationId TEXT, " +
                        "phoneVerificationCreatedAt TEXT, " +
                        "token TEXT NOT NULL DEFAULT '', " +
                        "countryCode TEXT, " +
                        "phoneNumber TEXT NOT NULL DEFAULT '', " +
                        "email TEXT NOT NULL DEFAULT ''" +
                        ", PRIMARY KEY(leadId)" +
                        ")"
            )
            // Copies the 8 columns by name. The leadId values must be unique, since leadId is the
            // new primary key. An explicit NULL in any NOT NULL column here makes the step fail.
            db.execSQL(
                "INSERT INTO LeadRecordEntity_new (leadId, activityId, phoneVerificationId, " +
                        "phoneVerificationCreatedAt, token, countryCode, phoneNumber, email) SELECT " +
                        "leadId, activityId, phoneVerificationId, phoneVerificationCreatedAt, token, " +
                        "countryCode, phoneNumber, email FROM LeadRecordEntity"
            )
            db.execSQL("DROP TABLE LeadRecordEntity")
            // Runs only after the drop has freed the name.
            db.execSQL("ALTER TABLE LeadRecordEntity_new RENAME TO LeadRecordEntity")

            // Existing trading accounts get an empty platformType.
            db.execSQL("ALTER TABLE TradingAccountEntity ADD COLUMN platformType TEXT NOT NULL DEFAULT ''")
            db.execSQL("ALTER TABLE UserEntity ADD COLUMN isIntroducingBrokerRegistrationAllowed INTEGER NOT NULL DEFAULT 0")
            db.execSQL("ALTER TABLE UserEntity ADD COLUMN client_ib_id TEXT")
            db.execSQL("ALTER TABLE UserEntity ADD COLUMN client_ib_code TEXT")
            db.execSQL("ALTER TABLE UserEntity ADD COLUMN client_pa_name TEXT")
            // The column is nullable but has a default, so existing rows get 0 while later writes
            // can still store NULL.
            db.execSQL("ALTER TABLE UserEntity ADD COLUMN client_pa_isActive INTEGER DEFAULT 0")
            db.execSQL("ALTER TABLE TransactionEntity ADD COLUMN fromWalletPaymentAgentName TEXT NOT NULL DEFAULT ''")
            // Nullable INTEGER columns with no default leave NULL in existing transaction rows.
            db.execSQL("ALTER TABLE TransactionEntity ADD COLUMN fromWalletType INTEGER")
            db.execSQL("ALTER TABLE TransactionEntity ADD COLUMN toWalletType INTEGER")

            // Creates an empty table. On the minLots columns, DEFAULT null behaves the same as
            // having no default.
            db.execSQL(
                "CREATE TABLE UserIbInfoEntity(" +
                        "id TEXT NOT NULL DEFAULT '', " +
                        "isLoyaltyProgramEnabled INTEGER NOT NULL DEFAULT 0, " +
                        "loyaltyLots REAL NOT NULL DEFAULT 0, " +
                        "current_tier_id INTEGER DEFAULT 0, " +
                        "current_tier_name TEXT, " +
                        "current_tier_description TEXT, " +
                        "current_tier_minLots REAL DEFAULT null, " +
                        "next_tier_id INTEGER DEFAULT 0, " +
                        "next_tier_name TEXT, " +
                        "next_tier_description TEXT, " +
                        "next_tier_minLots REAL DEFAULT null, " +
                        "next_sub_tier_id INTEGER DEFAULT 0, " +
                        "next_sub_tier_name TEXT, " +
                        "next_sub_tier_description TEXT, " +
                        "next_sub_tier_minLots REAL DEFAULT null" +
                        ", PRIMARY KEY(id)" +
                        ")"
            )
        }
    }

    @JvmField
    val MIGRATION_4_5 = object : Migration(4, 5) {
        // Empties the IB info table, adds availability flags and restriction columns, then
        // rebuilds UserEntity in the flattened address_ layout. No rows are copied into the new
        // UserEntity, so every user row stored at version 4 is gone after the step.
        override fun migrate(db: SupportSQLiteDatabase) {
            // Because the rows are removed first, the three isAvailable columns added next start
            // on an empty table, and no old row takes their default of 0.
            db.execSQL("DELETE FROM UserIbInfoEntity")
            db.execSQL("ALTER TABLE UserIbInfoEntity ADD COLUMN current_tier_isAvailable INTEGER DEFAULT 0")
            db.execSQL("ALTER TABLE UserIbInfoEntity ADD COLUMN next_tier_isAvailable INTEGER DEFAULT 0")
            db.execSQL("ALTER TABLE UserIbInfoEntity ADD COLUMN next_sub_tier_isAvailable INTEGER DEFAULT 0")
            // Existing trading accounts and wallets get an empty restrictions value.
            db.execSQL("ALTER TABLE TradingAccountEntity ADD COLUMN restrictions TEXT NOT NULL DEFAULT ''")
            db.execSQL("ALTER TABLE WalletEntity ADD COLUMN restrictions TEXT NOT NULL DEFAULT ''")

            // make UserEntity
            // 1st step: create table
            db.execSQL(
                "CREATE TABLE UserEntity_new(" +
                        "id TEXT NOT NULL DEFAULT '', " +
                        "firstName TEXT NOT NULL DEFAULT '', " +
                        "middleName TEXT, " +
                        "lastName TEXT NOT NULL DEFAULT '', " +
                        "status INTEGER NOT NULL DEFAULT 0, " +
                        "legalEntity TEXT NOT NULL DEFAULT '', " +
                        "legalEntityId TEXT NOT NULL DEFAULT '', " +
                        "language TEXT NOT NULL DEFAULT '', " +
                        "languageId TEXT NOT NULL DEFAULT '', " +
                        "classification INTEGER, " +
                        "maxLeverage TEXT NOT NULL DEFAULT '', " +
                        "taxId TEXT, " +
                        "failedLoginCount INTEGER NOT NULL DEFAULT 0, " +
                        "lastSuccessfulLogin TEXT, " +
                        "misaLioAvailableUntil TEXT, " +
                        "isSwapFreeAccount INTEGER NOT NULL DEFAULT 0, " +
                        "isPersonalInfoLocked INTEGER NOT NULL DEFAULT 0, " +
                        "isAddressInfoLocked INTEGER NOT NULL DEFAULT 0, " +
                        "isAdditionalInfoLocked INTEGER NOT NULL DEFAULT 0, " +
                        "isMisaLioNeeded INTEGER NOT NULL DEFAULT 0, " +
                        "isDormantUpdateNeeded INTEGER NOT NULL DEFAULT 0, " +
                        "isIntroducingBrokerRegistrationAllowed INTEGER NOT NULL DEFAULT 0, " +
                        "ib_id TEXT, " +
                        "ib_code TEXT, " +
                        "client_ib_id TEXT, " +
                        "client_ib_code TEXT, " +
                        "client_pa_name TEXT, " +
                        "client_pa_isActive INTEGER DEFAULT 0, " +
                        "address_id TEXT NOT NULL DEFAULT '', " +
                        "address_street TEXT NOT NULL DEFAULT '', " +
                        "address_city TEXT NOT NULL DEFAULT '', " +
                        "address_state TEXT NOT NULL DEFAULT '', " +
                        "address_postalCode TEXT NOT NULL DEFAULT '', " +
                        "address_country TEXT NOT NULL DEFAULT '', " +
                        "address_countryId TEXT NOT NULL DEFAULT ''" +
                        ", PRIMARY KEY(id)" +
                        ")"
            )
            // 2nd step: drop old table
            db.execSQL("DROP TABLE UserEntity")
            // 3rd step: rename
            db.execSQL("ALTER TABLE UserEntity_new RENAME TO UserEntity")
        }
    }

    @JvmField
    val MIGRATION_5_6 = object : Migration(5, 6) {
        // Creates RiskWarningEntity, then rebuilds UserEntity once more without copying its rows.
        override fun migrate(db: SupportSQLiteDatabase) {
            //create RiskWarningEntity table
            db.execSQL("CREATE TABLE RiskWarningEntity(" +
                    "id TEXT NOT NULL DEFAULT '', " +
                    "percentage DOUBLE NOT NULL DEFAULT 0, " +
                    "legalEntityShortName TEXT NOT NULL DEFAULT ''" +
                    ", PRIMARY KEY (id)" +
                    ")"
            )

            // The layout matches the one from the previous step, plus a NOT NULL birthday column.
            // The old table is dropped right after, with no INSERT in between, so the user table
            // starts empty at version 6.
            db.execSQL(
                "CREATE TABLE UserEntity_new(" +
                        "id TEXT NOT NULL DEFAULT '', " +
                        "firstName TEXT NOT NULL DEFAULT '', " +
                        "middleName TEXT, " +
                        "lastName TEXT NOT NULL DEFAULT '', " +
                        "status INTEGER NOT NULL DEFAULT 0, " +
                        "legalEntity TEXT NOT NULL DEFAULT '', " +
                        "legalEntityId TEXT NOT NULL DEFAULT '', " +
                        "language TEXT NOT NULL DEFAULT '', " +
                        "languageId TEXT NOT NULL DEFAULT '', " +
                        "birthday TEXT NOT NULL DEFAULT '', " +
                        "classification INTEGER, " +
                        "maxLeverage TEXT NOT NULL DEFAULT '', " +
                        "taxId TEXT, " +
                        "failedLoginCount INTEGER NOT NULL DEFAULT 0, " +
                        "lastSuccessfulLogin TEXT, " +
                        "misaLioAvailableUntil TEXT, " +
                        "isSwapFreeAccount INTEGER NOT NULL DEFAULT 0, " +
                        "isPersonalInfoLocked INTEGER NOT NULL DEFAULT 0, " +
                        "isAddressInfoLocked INTEGER NOT NULL DEFAULT 0, " +
                        "isAdditionalInfoLocked INTEGER NOT NULL DEFAULT 0, " +
                        "isMisaLioNeeded INTEGER NOT NULL DEFAULT 0, " +
                        "isDormantUpdateNeeded INTEGER NOT NULL DEFAULT 0, " +
                        "isIntroducingBrokerRegistrationAllowed INTEGER NOT NULL DEFAULT 0, " +
                        "ib_id TEXT, " +
                        "ib_code TEXT, " +
                        "client_ib_id TEXT, " +
                        "client_ib_code TEXT, " +
                        "client_pa_name TEXT, " +
                        "client_pa_isActive INTEGER DEFAULT 0, " +
                        "address_id TEXT NOT NULL DEFAULT '', " +
                        "address_street TEXT NOT NULL DEFAULT '', " +
                        "address_city TEXT NOT NULL DEFAULT '', " +
                        "address_state TEXT NOT NULL DEFAULT '', " +
                        "address_postalCode TEXT NOT NULL DEFAULT '', " +
                        "address_country TEXT NOT NULL DEFAULT '', " +
                        "address_countryId TEXT NOT NULL DEFAULT ''" +
                        ", PRIMARY KEY(id)" +
                        ")"
            )
            db.execSQL("DROP TABLE UserEntity")
            // The new table takes the original name only after the old table is dropped.
            db.execSQL("ALTER TABLE UserEntity_new RENAME TO UserEntity")
        }
    }

    @JvmField
    val MIGRATION_6_7 = object : Migration(6, 7) {
        // Existing trading accounts get an empty campaigns value.
        override fun migrate(db: SupportSQLiteDatabase) {
            db.execSQL("ALTER TABLE TradingAccountEntity ADD COLUMN campaigns TEXT NOT NULL DEFAULT ''")
        }
    }

    @JvmField
    val MIGRATION_7_8 = object : Migration(7, 8) {
        // Adds two nullable upload id columns; existing document rows get NULL for both.
        override fun migrate(db: SupportSQLiteDatabase) {
            db.execSQL("ALTER TABLE DocumentEntity ADD COLUMN uploadFrontId TEXT")
            db.execSQL("ALTER TABLE DocumentEntity ADD COLUMN uploadBackId TEXT")
        }
    }

    @JvmField
    val MIGRATION_8_9 = object : Migration(8, 9) {
        // Rebuilds TradingAccountEntity in a new layout and creates a separate campaign table.
        override fun migrate(db: SupportSQLiteDatabase) {
            // Compared with the columns added earlier, this layout has leverage_id and
            // leverage_name and has no campaigns column. Rows are not copied, so trading accounts
            // stored at version 8 are dropped along with their campaigns text.
            db.execSQL("CREATE TABLE TradingAccountEntity_new(id TEXT NOT NULL DEFAULT '', name TEXT NOT NULL DEFAULT '', walletId TEXT NOT NULL DEFAULT '', type TEXT NOT NULL DEFAULT '', groupId TEXT NOT NULL DEFAULT '', currencyCode TEXT NOT NULL DEFAULT '', balance TEXT NOT NULL DEFAULT '', restrictions TEXT NOT NULL DEFAULT '', equity TEXT NOT NULL DEFAULT '', platformType TEXT NOT NULL DEFAULT '', introducingBroker TEXT, createdDate TEXT NOT NULL DEFAULT '', status_id TEXT NOT NULL DEFAULT '', status_name TEXT NOT NULL DEFAULT '', leverage_id TEXT NOT NULL DEFAULT '', leverage_name TEXT NOT NULL DEFAULT '', PRIMARY KEY(id))")
            db.execSQL("DROP TABLE TradingAccountEntity")
            db.execSQL("ALTER TABLE TradingAccountEntity_new RENAME TO TradingAccountEntity")

            // Campaign rows are keyed by campaignId alone, so two rows with the same campaignId
            // cannot coexist even if their accountId differs.
            db.execSQL("CREATE TABLE TradingAccountCampaignEntity(campaignId TEXT NOT NULL DEFAULT '', accountId TEXT NOT NULL DEFAULT '', name TEXT NOT NULL DEFAULT '', minDepositAmount TEXT NOT NULL DEFAULT '', defaultCurrencyId TEXT NOT NULL DEFAULT '', PRIMARY KEY(campaignId))")
        }
    }

    @JvmField
    val MIGRATION_9_10 = object : Migration(9, 10) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // Existing in-progress users get NULL personalId.
            db.execSQL("ALTER TABLE InProgressUserEntity ADD COLUMN personalId TEXT")
        }
    }

    @JvmField
    val MIGRATION_10_11 = object : Migration(10, 11) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // Both columns are NOT NULL with an empty-string default, which existing trading
            // accounts and campaigns take.
            db.execSQL("ALTER TABLE TradingAccountEntity ADD COLUMN clientId TEXT NOT NULL DEFAULT ''")
            db.execSQL("ALTER TABLE TradingAccountCampaignEntity ADD COLUMN campaignKey TEXT NOT NULL DEFAULT ''")
        }
    }

    @JvmField
    val MIGRATION_11_12 = object : Migration(11, 12) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // The nullable client_pa_id column joins the client_pa_ columns added in
            // MIGRATION_3_4; it is NULL for existing users.
            db.execSQL("ALTER TABLE UserEntity ADD COLUMN client_pa_id TEXT")
        }
    }

    @JvmField
    val MIGRATION_12_13 = object : Migration(12, 13) {
        // Adds transaction, phone and trading account columns, then replaces DocumentEntity with a
        // table keyed by category and number.
        override fun migrate(db: SupportSQLiteDatabase) {
            db.execSQL("ALTER TABLE TransactionEntity ADD COLUMN fromWalletName TEXT NOT NULL DEFAULT ''")

            db.execSQL("ALTER TABLE TransactionEntity ADD COLUMN bravenorCompanyId TEXT NOT NULL DEFAULT ''")
            db.execSQL("ALTER TABLE TransactionEntity ADD COLUMN fromWalletPaymentProviderId TEXT NOT NULL DEFAULT ''")
            // This provider currency name stays nullable, unlike the other columns added in this
            // step.
            db.execSQL("ALTER TABLE TransactionEntity ADD COLUMN fromWalletPaymentProviderCurrencyName TEXT")

            // Existing phone numbers get shouldVerify 0.
            db.execSQL("ALTER TABLE UserPhoneNumberEntity ADD COLUMN shouldVerify INTEGER NOT NULL DEFAULT 0")

            // Unlike the other flags in this file, platformId defaults to 1, so every existing
            // trading account reads 1.
            db.execSQL("ALTER TABLE TradingAccountEntity ADD COLUMN platformId INTEGER NOT NULL DEFAULT 1")

            // The key is the pair (category, number), so the same number may repeat under
            // different categories. Several NOT NULL columns have no default, so every later
            // insert must supply them. No rows are copied from the old table.
            db.execSQL("CREATE TABLE DocumentEntity_new(category TEXT NOT NULL, number TEXT NOT NULL, type_id INTEGER, type_name TEXT, countryId TEXT, front_name TEXT NOT NULL, front_path TEXT NOT NULL, front_type TEXT NOT NULL, front_verificationId TEXT, back_name TEXT, back_path TEXT, back_type TEXT, back_verificationId TEXT, uploadFrontId TEXT, uploadBackId TEXT, PRIMARY KEY(category, number))")
            db.execSQL("DROP TABLE DocumentEntity")
            db.execSQL("ALTER TABLE DocumentEntity_new RENAME TO DocumentEntity")
        }
    }

    @JvmField
    val MIGRATION_13_14 = object : Migration(13, 14) {
        // Recreates AgreedLegalDocumentEntity and clears the in-progress lead records.
        override fun migrate(db: SupportSQLiteDatabase) {
            // Keyed by documentId alone, so one row per document regardless of userId. No rows are
            // copied from the old table.
            db.execSQL("CREATE TABLE AgreedLegalDocumentEntity_new(documentId TEXT NOT NULL, userId TEXT NOT NULL, openedOn TEXT, agreedOn TEXT, PRIMARY KEY(documentId))")
            // IF EXISTS lets the step go on when the table was never created; the rename that
            // follows still works in that case.
            db.execSQL("DROP TABLE IF EXISTS AgreedLegalDocumentEntity")
            db.execSQL("ALTER TABLE AgreedLegalDocumentEntity_new RENAME TO AgreedLegalDocumentEntity")

            // Unlike the drops, this DELETE has no IF EXISTS guard, so InProgressLeadRecordEntity
            // must exist at version 13 or the step fails.
            db.execSQL("DELETE FROM InProgressLeadRecordEntity")
        }
    }

    @JvmField
    val MIGRATION_14_15 = object : Migration(14, 15) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // Removes the IB info table created in MIGRATION_3_4 and changed in MIGRATION_4_5,
            // along with all of its rows.
            db.execSQL("DROP TABLE IF EXISTS UserIbInfoEntity")
            // Existing users get NULL affiliateId.
            db.execSQL("ALTER TABLE UserEntity ADD COLUMN affiliateId TEXT")
        }
    }

    @JvmField
    val MIGRATION_15_16 = object : Migration(15, 16) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // Adds a multi-tier flag with default 0 and two nullable scheme columns, all NULL or 0
            // on existing users.
            db.execSQL("ALTER TABLE UserEntity ADD COLUMN isMultiTierRegistrationAllowed INTEGER NOT NULL DEFAULT 0")
            db.execSQL("ALTER TABLE UserEntity ADD COLUMN main_ib_scheme_id INTEGER")
            db.execSQL("ALTER TABLE UserEntity ADD COLUMN main_ib_scheme_name TEXT")
            // Creates a per-user table of NOT NULL integer flags, keyed by userId, so each user
            // has at most one row. A missing flag in an insert falls back to 0.
            db.execSQL("CREATE TABLE CompanyConfigurationEntity(userId TEXT NOT NULL DEFAULT '', hasRegulatoryOptions INTEGER NOT NULL DEFAULT 0, hasTraderRoom INTEGER NOT NULL DEFAULT 0, hasIBRoom INTEGER NOT NULL DEFAULT 0, hasPARoom INTEGER NOT NULL DEFAULT 0, hasForexTools INTEGER NOT NULL DEFAULT 0, hasAutochartist INTEGER NOT NULL DEFAULT 0, hasStocks INTEGER NOT NULL DEFAULT 0, hasClassification INTEGER NOT NULL DEFAULT 0, appropriatenessTestCooldownPeriod INTEGER NOT NULL DEFAULT 0, hasNCI INTEGER NOT NULL DEFAULT 0, hasMultiTier INTEGER NOT NULL DEFAULT 0, showProductSwitcher INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(userId))")
        }
    }

    @JvmField
    val MIGRATION_16_17 = object : Migration(16, 17) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.execSQL("ALTER TABLE UserEntity ADD COLUMN isNewsletterSubscribed INTEGER NOT NULL DEFAULT 0")
            // Existing phone numbers get isUsedIn2FA 0.
            db.execSQL("ALTER TABLE UserPhoneNumberEntity ADD COLUMN isUsedIn2FA INTEGER NOT NULL DEFAULT 0")

            // idType defaults to 2, so every existing in-progress user reads 2.
            db.execSQL("ALTER TABLE InProgressUserEntity ADD COLUMN idType INTEGER NOT NULL DEFAULT 2")

            db.execSQL("ALTER TABLE InProgressUserEntity ADD COLUMN token TEXT NOT NULL DEFAULT ''")

            // The rebuilt campaign table keeps campaignKey and makes minDepositAmount nullable.
            // The old table is dropped without a copy, so campaign rows stored at version 16 are
            // not kept.
            db.execSQL("CREATE TABLE TradingAccountCampaignEntity_new(campaignId TEXT NOT NULL DEFAULT '', accountId TEXT NOT NULL DEFAULT '', campaignKey TEXT NOT NULL DEFAULT '', name TEXT NOT NULL DEFAULT '', minDepositAmount TEXT, defaultCurrencyId TEXT NOT NULL DEFAULT '', PRIMARY KEY(campaignId))")
            // IF EXISTS lets the step go on even when the campaign table is absent.
            db.execSQL("DROP TABLE IF EXISTS TradingAccountCampaignEntity")
            db.execSQL("ALTER TABLE TradingAccountCampaignEntity_new RENAME TO TradingAccountCampaignEntity")
        }
    }

    @JvmField
    val MIGRATION_17_18 = object : Migration(17, 18) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // Both columns are NOT NULL with an empty-string default, so existing users read an
            // empty language and date format.
            db.execSQL("ALTER TABLE UserEntity ADD COLUMN communicationLanguage TEXT NOT NULL DEFAULT ''")
            db.execSQL("ALTER TABLE UserEntity ADD COLUMN dateFormat TEXT NOT NULL DEFAULT ''")
        }
    }

    @JvmField
    val MIGRATION_18_19 = object : Migration(18, 19) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.execSQL("ALTER TABLE TransactionEntity ADD COLUMN typeName TEXT NOT NULL DEFAULT ''")
            // externalId is nullable, so existing trading accounts get NULL.
            db.execSQL("ALTER TABLE TradingAccountEntity ADD COLUMN externalId TEXT")

            // Existing trading accounts get isDynamicLeverage 0.
            db.execSQL("ALTER TABLE TradingAccountEntity ADD COLUMN isDynamicLeverage INTEGER NOT NULL DEFAULT 0")
        }
    }

    @JvmField
    val MIGRATION_19_20 = object : Migration(19, 20) {
        override fun migrate(db: SupportSQLiteDatabase) {
            //Client Product State + CampaignTypeId
            db.execSQL("ALTER TABLE UserEntity ADD COLUMN isVerificationExpedited INTEGER NOT NULL DEFAULT 0")
            // The nullable amount column is NULL on existing campaigns, while campaignTypeId reads
            // 0.
            db.execSQL("ALTER TABLE TradingAccountCampaignEntity ADD COLUMN tradingAccountCurrencyMinDepositAmount TEXT")
            db.execSQL("ALTER TABLE TradingAccountCampaignEntity ADD COLUMN campaignTypeId INTEGER NOT NULL DEFAULT 0")

            // Existing wallets get an empty clientId.
            db.execSQL("ALTER TABLE WalletEntity ADD COLUMN clientId TEXT NOT NULL DEFAULT ''")

            // Creates an empty product state table keyed by id. Each column has a default, so an
            // insert may omit any of them.
            db.execSQL("CREATE TABLE ClientProductStateEntity(id TEXT NOT NULL DEFAULT '', userId TEXT NOT NULL DEFAULT '', bravenorProductId INTEGER NOT NULL DEFAULT 0, calculatedStatusId INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(id))")
        }
    }

    @JvmField
    val MIGRATION_20_21 = object : Migration(20, 21) {
        override fun migrate(db: SupportSQLiteDatabase) {
            //BusinessRule + Document
            db.execSQL("CREATE TABLE BusinessRuleEntity(id TEXT NOT NULL DEFAULT '', accountId TEXT NOT NULL DEFAULT '', ruleId INTEGER NOT NULL DEFAULT 0, ruleTypeId INTEGER NOT NULL DEFAULT 0, hasValue INTEGER NOT NULL DEFAULT 0, businessRuleValue DOUBLE NOT NULL DEFAULT 0, PRIMARY KEY(id))")
            db.execSQL("ALTER TABLE UserEntity ADD COLUMN documentExpirationDate TEXT")
            db.execSQL("ALTER TABLE UserEntity ADD COLUMN documentTypeName TEXT")
            // The three document columns on UserEntity are nullable and start as NULL for existing
            // users.
            db.execSQL("ALTER TABLE UserEntity ADD COLUMN documentIdInternal TEXT")
        }
    }

    @JvmField
    val MIGRATION_21_22 = object : Migration(21, 22) {
        // Drops fourteen tables with IF EXISTS, so a table that is already absent does not stop
        // the step. Nothing is recreated here, and the data in these tables is gone after version
        // 22.
        override fun migrate(db: SupportSQLiteDatabase) {
            db.execSQL("DROP TABLE IF EXISTS TradingAccountEntity")
            db.execSQL("DROP TABLE IF EXISTS TradingAccountCampaignEntity")
            db.execSQL("DROP TABLE IF EXISTS BusinessRuleEntity")
            db.execSQL("DROP TABLE IF EXISTS DocumentEntity")
            db.execSQL("DROP TABLE IF EXISTS CompanyConfigurationEntity")
            db.execSQL("DROP TABLE IF EXISTS ClientProductStateEntity")
            db.execSQL("DROP TABLE IF EXISTS UserEmailEntity")
            db.execSQL("DROP TABLE IF EXISTS UserPhoneNumberEntity")
            db.execSQL("DROP TABLE IF EXISTS UserNationalityEntity")
            db.execSQL("DROP TABLE IF EXISTS UserPhoneNumberVerificationEntity")
            // UserEntity is dropped along with its dependent phone, email and nationality tables
            // listed above.
            db.execSQL("DROP TABLE IF EXISTS UserEntity")
            db.execSQL("DROP TABLE IF EXISTS TransactionEntity")
            db.execSQL("DROP TABLE IF EXISTS WalletEntity")
            db.execSQL("DROP TABLE IF EXISTS WalletCurrencyAvailableEntity")
        }
    }

    @JvmField
    val MIGRATION_22_23 = object : Migration(22, 23) {
        // Adds two address columns to InProgressUserEntity.
        override fun migrate(db: SupportSQLiteDatabase) {
            db.execSQL("ALTER TABLE InProgressUserEntity ADD COLUMN primaryAddressStreetHouseNo TEXT NOT NULL DEFAULT ''")
            // Existing in-progress users get an empty house number and a flag value of 1. Because
            // NOT NULL columns added by ALTER TABLE must have a default, those defaults are what
            // older rows end up holding.
            db.execSQL("ALTER TABLE InProgressUserEntity ADD COLUMN primaryAddressStreetHouseNoNotAvailable INTEGER NOT NULL DEFAULT 1")
        }
    }
}
