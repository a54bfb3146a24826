/*
 * Supplies a value through AddDemoAccountError.provide(), where variant picks which of two held
 * objects is queried. The companion adds static helpers with no shared state: a fixed lookup from
 * questionnaire option keys to int ids, a default UiState factory, and a null guard that throws
 * the way a @Provides method would. The option keys cover education, employment, income and asset
 * bands, sources of funds, trading experience and CFD knowledge answers. The held objects are read
 * again on every provide() call, so nothing is cached in the instance.
 */
package app.ui5

import analytics.internal.AddDemoAccountError
import com.google.android.gms.internal.measurement.Q4_2
import com.google.android.gms.internal.measurement.R4_2
import com.google.android.gms.internal.measurement.n4_2
import com.google.android.gms.internal.measurement.o2_2
import com.google.android.gms.internal.measurement.r4_2
import di.ProviderModule

/**
 * variant is fixed at construction and only decides which branch provide() takes: 2 selects one
 * source, and any other value selects the other.
 */
class QuestionnaireOptionMapper(
    val variant: Int,
) : AddDemoAccountError {

    /**
     * Builds the variant-4 instance, so provide() always takes the else branch; the module
     * argument is never read and only selects this overload.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(module: ProviderModule) : this(4) {
        // o2_2.g is read here, its value is not used.
        o2_2.g
    }

    /**
     * Each call reads the current object from the e holder and casts it; if that object is not of
     * the expected type, the cast throws ClassCastException rather than returning null. For
     * example, variant 2 returns r4_2.S(), and variant 4 falls through to Q4_2.c().
     */
    override fun provide(): Any? = when (variant) {
        // S() runs on the object just read, so the result reflects that object's state at call
        // time, not at construction.
        2 -> (n4_2.e.get() as r4_2).S()
        else -> (R4_2.e.get() as Q4_2).c()
    }

    companion object {
        /**
         * Returns a new UiState on every call with both constructor arguments set to 1f, so
         * callers never share one instance.
         */
        @JvmStatic
        fun defaultUiState(): UiState = UiState(1f, 1f)

        // Maps a questionnaire option key to its resource id, 0 when the key is unknown.
        @JvmStatic
        fun getResourceIdForOption(option: String): Int {
            // Branches are tested top to bottom and the first exact, case-sensitive match wins.
            // "Buy" maps to 2131296260, while "buy", " Buy" and the empty string all fall through
            // to 0. Income and asset bands appear under several spellings that share one id:
            // "5000__10000" and "5k__10k" both give 2131297963. Distinct keys such as
            // "over_500000" and "no_income" also share 2131297752, so an id cannot be turned back
            // into its key. 0 is Android's null resource id, so callers can test for it before any
            // resource lookup.
            return when (option) {
                "education_level" -> 2131296978
                "secondary" -> 2131298129
                "high_school" -> 2131297213
                "bachelors_degree" -> 2131296505
                "masters_degree" -> 2131297514
                "doctorate" -> 2131296908
                "none_of_the_above" -> 2131297677
                "employment_status" -> 2131297004
                "employed" -> 2131296999
                "self_employed" -> 2131298155
                "student" -> 2131298301
                "retired" -> 2131298069
                "unemployed" -> 2131298531
                "employment_type" -> 2131297005
                "accounting_and_finance" -> 2131296354
                "aerospace_industry" -> 2131296432
                "agriculturefarming" -> 2131296435
                "education" -> 2131296977
                "construction" -> 2131296753
                "employment_position" -> 2131297003
                "employer_name" -> 2131297000
                "employment_employer" -> 2131297002
                "annual_net_income" -> 2131296465
                "annual_net_income_gbp" -> 2131296466
                "trading_gross_income" -> 2131298457
                "total_assets" -> 2131298413
                "total_assets_gbp" -> 2131298414
                "expected_deposit" -> 2131297067
                "expected_deposit_gbp" -> 2131297068
                "trading_volume" -> 2131298466
                "trading_experience_qualifications" -> 2131298454
                "trading_experience_qualifications_other" -> 2131298455
                "trading_total_assets" -> 2131298465
                "trading_frequency" -> 2131298456
                "trading_last_trade" -> 2131298461
                "less_than_1000" -> 2131297429
                "less_than_5000" -> 2131297434
                "1000__5000" -> 2131297945
                "5000__10000" -> 2131297963
                "5000__20000" -> 2131297964
                "10000__20000" -> 2131297943
                "20000__50000" -> 2131297953
                "20000__60000" -> 2131297954
                "50000__100000" -> 2131297961
                "60000__100000" -> 2131297969
                "100000__250000" -> 2131297942
                "250000__500000" -> 2131297958
                "over_500000" -> 2131297752
                "no_income" -> 2131297752
                "less_than_500" -> 2131297752
                "less_than_5k" -> 2131297752
                "500__1000" -> 2131297966
                "1000__5000" -> 2131297945
                "5000__10000" -> 2131297963
                "5k__10k" -> 2131297963
                "5k__19k" -> 2131297968
                "10k__20k" -> 2131297943
                "10000__50000" -> 2131297946
                "20k__50k" -> 2131297955
                "20k__59k" -> 2131297956
                "50k__100k" -> 2131297967
                "50000__150000" -> 2131297962
                "60k__99k" -> 2131297970
                "100k__249k" -> 2131297947
                "250k__499k" -> 2131297960
                "over_100k" -> 2131297750
                "_150000" -> 2131298550
                "over_500k" -> 2131297753
                "trading_objective" -> 2131298462
                "preservation_of_capital" -> 2131297875
                "speculation" -> 2131298248
                "hedging" -> 2131297208
                "source_fund" -> 2131298243
                "source_fund_other" -> 2131298244
                "trading_source_fund" -> 2131298463
                "trading_source_fund_other" -> 2131298464
                "employment" -> 2131297001
                "savings_investments" -> 2131298104
                "salary" -> 2131298099
                "inheritance" -> 2131297371
                "other" -> 2131297741
                "unemployment_benefits" -> 2131298532
                "winnings_prize_money" -> 2131298657
                "savings" -> 2131298103
                "investments" -> 2131297376
                "salary" -> 2131298099
                "loan" -> 2131297456
                "other" -> 2131297741
                "_1000" -> 2131297429
                "1000_5000" -> 2131297945
                "5000_25000" -> 2131297965
                "25000_250000" -> 2131297959
                "_250000" -> 2131297431
                "250000_1000000" -> 2131297957
                "1000000" -> 2131297749
                "less_that_10_lots" -> 2131297437
                "10_100_lots" -> 2131297948
                "more_than_100_lots" -> 2131297568
                "my_current_or_past_profession_iswas_relevant_to_financial_services" -> 2131297620
                "i_hold_a_professional_qualification_relevant_to_the_financial_industry" -> 2131297234
                "both_of_the_above" -> 2131296540
                "less_than_30_trades" -> 2131297432
                "between_30_100_trades" -> 2131296535
                "over_100_trades" -> 2131297751
                "hedging" -> 2131297208
                "less_than_1_month_ago" -> 2131297430
                "between_1_and_6_months_ago" -> 2131296533
                "between_6_and_12_months_ago" -> 2131296537
                "more_than_1_year_ago" -> 2131297569
                "trading_exp_1" -> 2131298437
                "trading_exp_2" -> 2131298438
                "trading_exp_8" -> 2131298450
                "trading_exp_9" -> 2131298453
                "trading_exp_10" -> 2131298436
                "more_than_40_times" -> 2131297570
                "between_20__40_times" -> 2131296534
                "between_5__19_times" -> 2131296536
                "less_than_5_times" -> 2131297436
                "i_have_never_traded_cfds" -> 2131297231
                "i_have_never_traded_derivatives" -> 2131297232
                "trading_exp_3" -> 2131298439
                "over_5_lots" -> 2131297754
                "between_1__5_lots" -> 2131296532
                "between_01__1_lots" -> 2131296531
                "between_001__01_lots" -> 2131296530
                "i_have_never_traded_before" -> 2131297230
                "trading_exp_5" -> 2131298441
                "trading_exp_4" -> 2131298440
                "1200_or_above" -> 2131297951
                "1100__1199" -> 2131297949
                "131__199" -> 2131297952
                "11__130" -> 2131297950
                "i_have_not_traded_leveraged_products_before" -> 2131297233
                "trading_exp_6" -> 2131298442
                "trading_exp_6_text" -> 2131298444
                "trading_exp_7" -> 2131298446
                "trading_exp_7_text" -> 2131298448
                "yes" -> 2131298673
                "no" -> 2131297666
                "trading_have_experience_other_brokers" -> 2131298459
                "trading_have_experience_derivatives" -> 2131298458
                "trading_assess_risk" -> 2131298435
                "trading_have_experience_risk" -> 2131298460
                "cfd_knowledge_1" -> 2131296610
                "cfd_knowledge_2" -> 2131296611
                "cfd_knowledge_3" -> 2131296612
                "cfd_knowledge_4" -> 2131296613
                "cfd_knowledge_5" -> 2131296614
                "cfd_quest_1" -> 2131296615
                "cfd_quest_2" -> 2131296616
                "cfd_quest_3" -> 2131296617
                "cfd_quest_4" -> 2131296618
                "cfd_quest_5" -> 2131296619
                "no_action_would_be_taken_by_the_firm" -> 2131297674
                "the_firm_will_start_closing_your_open_positions" -> 2131298367
                "the_firm_may_allow_you_to_pay_the_required_margin" -> 2131298366
                "500" -> 2131297508
                "1000" -> 2131297504
                "2000" -> 2131297506
                "stop_loss" -> 2131298293
                "market_order" -> 2131297511
                "none_of_the_above" -> 2131297677
                "your_open_positions_may_be_funds_available_on_your_account" -> 2131298676
                "cfds_allow_clients_to_make_trade_a_much_larger_position" -> 2131296620
                "gold_is_normally_priced_in_dollars" -> 2131297185
                "all_statements_are_false" -> 2131296452
                "all_statements_are_correct" -> 2131296451
                "i_will_be_very_upset_and_never_trade_cfds_again" -> 2131297236
                "i_will_be_upset_for_while_and_may_trade_again" -> 2131297235
                "thats_life_you_win_some_you_lose" -> 2131298365
                "Buy" -> 2131296260
                "Sell" -> 2131296278
                "Neither" -> 2131296272
                "500_eur" -> 2131297509
                "1000_eur" -> 2131297505
                "2000_eur" -> 2131297507
                "historic_price_of_movement" -> 2131297214
                "future_price_market" -> 2131297148
                "economical_facts_market" -> 2131296968
                "trade_placed_parallel" -> 2131298417
                "realise_possible_profit" -> 2131297982
                "limit_possible_loss" -> 2131297445
                "using_borrowed_capital" -> 2131298582
                "purchase_at_a_set_date" -> 2131297930
                "basic_good_exchangeable_with" -> 2131296522
                else -> 0
            }
        }

        /**
         * Acts as a guard for provider results: it returns normally for any non-null argument and
         * throws for null, so a null never passes through unnoticed.
         */
        @JvmStatic
        fun requireNonNull(`object`: Any?) {
            // An explicit throw gives a NullPointerException carrying the @Provides message,
            // whereas Kotlin's requireNotNull would throw IllegalArgumentException.
            if (`object` == null) {
                throw NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method",
                )
            }
        }
    }
}
