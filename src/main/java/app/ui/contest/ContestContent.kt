/*
 * Builds the contest screen body inside a padded column. The column holds an optional error
 * banner, a column of five tappable detail rows, a lazy list filling the remaining height, and a
 * link button at the bottom. The class is a three-argument content lambda taking padding, a
 * composer and changed flags. It emits layout nodes directly through the Composer, so each
 * startReusableNode must be matched by endNode and each replaceable group by its end, in the same
 * order on every run. Reading uiState during composition makes state changes recompose this body.
 */
package app.ui.contest

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.stringResource
import app.contest.viewmodel.ContestCampaignState
import app.ib.client.ActionCallback
import app.payment.agentconfirm.ConfirmFragmentActions
import app.payment.agentconfirm.ConfirmTermsActions
import app.settings.telrania.TinTypeAction
import app.theme.TextColors
import app.theme.Theme
import jalnonor.ActionLambda
import app.ui2.ButtonStyle
import app.ui2.ErrorBanner
import app.ui2.LinkButton
import app.ui2.ListItem
import com.bravenor.ui.settings.campaigndashboard.contest.RcInfoDialogAction
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Lambda

/**
 * The constructor takes the list state shared by the LazyColumn and the bottom button's scroll
 * action, the four detail values shown as row text, and the id and coroutine scope handed to
 * ContestScrollAction.
 */
class ContestContent(
    val listState: LazyListState,
    uiState: MutableState<ContestCampaignState>,
    val firstValue: String,
    onSlotChange: RcInfoDialogAction,
    val secondValue: String,
    val thirdValue: String,
    val fourthValue: String,
    val contestId: Int,
    val navigator: CoroutineScope
) : Lambda<Unit>(3), Function3<PaddingValues, Composer, Int, Unit> {
    /**
     * Kept as a read-only State view; only its value is read here, while ContestRowsContent
     * receives it cast back to MutableState.
     */
    val uiState: State<ContestCampaignState> = uiState
    /**
     * Stored as a plain two-int function, but every click callback below casts it back to
     * RcInfoDialogAction before wrapping it, so the constructor argument must really be that type.
     */
    val onSlotChange: Function2<Int, Int, Unit> = onSlotChange

    override fun invoke(paddingValues: PaddingValues, composer: Composer, changed: Int) {
        var dirty: Int = changed
        // When the caller passed no information about paddingValues (the low bits under mask 14
        // are zero), the composer compares it with the last run: 4 marks it changed, 2 marks it
        // unchanged.
        if ((changed and 14 == 0)) {
            dirty = changed or if (composer.changed(paddingValues)) 4 else 2
        }
        // The body runs unless the masked flags equal 18 while the composer allows skipping. For
        // example, dirty 18 on a skipping pass jumps to skipToGroupEnd, while dirty 4 (padding
        // changed) gives 4 and 91 = 0, which is not 18, so the body re-emits.
        if (dirty and 91 != 18 || !composer.skipping) {
            val companion = Modifier
            val backgroundColor = Theme.colors(composer).background
            val screenModifier = companion.fillMaxWidth(1f).background(backgroundColor, RectangleShape).padding(paddingValues)
            val verticalArrangement = Arrangement.Top
            val horizontalAlignment = Alignment.Start
            val screenPolicy = columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer, 0)
            val screenHash = composer.compoundKeyHash
            val screenLocals = composer.currentCompositionLocalMap
            val screenMaterialized = composer.materialize(screenModifier)
            val constructor = ComposeUiNode.Constructor
            // Outer column node holding the banner, the details block, the list and the link button
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            // A new node is created only on first insertion; later passes reuse the existing node
            // and just refresh its properties below.
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            Updater(composer).set(screenPolicy, setMeasurePolicy)
            val setResolvedCompositionLocals = ComposeUiNode.SetResolvedCompositionLocals
            Updater(composer).set(screenLocals, setResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The composite key hash is pushed to the node only on insertion or when it differs
            // from the remembered copy, avoiding a node update on stable passes.
            if (composer.inserting || composer.rememberedValue() != screenHash) {
                composer.updateRememberedValue(screenHash)
                composer.apply(screenHash, setCompositeKeyHash)
            }
            val setModifier = ComposeUiNode.SetModifier
            Updater(composer).set(screenMaterialized, setModifier)
            // The banner sits in its own replaceable group, so toggling showError adds or removes
            // it without shifting the slots of the detail rows that follow.
            composer.startReplaceableGroup(-1967332427)
            val state = uiState
            if (state.value.showError) {
                ErrorBanner(companion.padding(Theme.spacing(composer).medium), 0, stringResource(2131951841, composer), composer, 0)
            }
            composer.endReplaceableGroup()
            // Medium padding is applied on all sides and then medium again at the bottom, so the
            // bottom gap is twice the medium spacing.
            val detailsModifier = companion.fillMaxWidth(1f).padding(Theme.spacing(composer).medium)
                .padding(bottom = Theme.spacing(composer).medium)
            // Detail rows are separated by the theme's small spacing.
            val detailsPolicy = columnMeasurePolicy(Arrangement.spacedBy(Theme.spacing(composer).small), horizontalAlignment, composer, 0)
            val detailsHash = composer.compoundKeyHash
            val detailsLocals = composer.currentCompositionLocalMap
            val detailsMaterialized = composer.materialize(detailsModifier)
            // Inner column node holding the five detail rows
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            Updater(composer).set(detailsPolicy, setMeasurePolicy)
            Updater(composer).set(detailsLocals, setResolvedCompositionLocals)
            if (composer.inserting || composer.rememberedValue() != detailsHash) {
                composer.updateRememberedValue(detailsHash)
                composer.apply(detailsHash, setCompositeKeyHash)
            }
            Updater(composer).set(detailsMaterialized, setModifier)
            var title: String = stringResource(2131951834, composer)
            var colors = TextColors.contrastLow(Theme.colors(composer), composer)
            var icon: Int? = 2131230973
            composer.startReplaceableGroup(103641259)
            // Each of the five rows follows the same pattern. Its click callback is remembered in
            // its own group and rebuilt only on first composition (rememberedValue is
            // Composer.Empty) or when the onSlotChange instance changes. Unchanged recompositions
            // therefore pass the same callback instance to ListItem.
            val onSlotChange = this.onSlotChange
            var obj: Boolean = composer.changedInstance(onSlotChange)
            var f: Any? = composer.rememberedValue()
            val empty = Composer.Empty
            if (obj || f === empty) {
                f = ActionCallback(4, onSlotChange as RcInfoDialogAction)
                composer.updateRememberedValue(f)
            }
            composer.endReplaceableGroup()
            // The first row shows firstValue in low-contrast text and is never highlighted.
            ListItem(null, null, null, icon, title, null, firstValue, colors, false, null, f as () -> Unit, null, composer, 0, 0, 2855)
            title = stringResource(2131951832, composer)
            colors = TextColors.contrastLow(Theme.colors(composer), composer)
            icon = 2131230973
            composer.startReplaceableGroup(103641828)
            obj = composer.changedInstance(onSlotChange)
            f = composer.rememberedValue()
            if (obj || f === empty) {
                f = TinTypeAction(3, onSlotChange as RcInfoDialogAction)
                composer.updateRememberedValue(f)
            }
            composer.endReplaceableGroup()
            ListItem(null, null, null, icon, title, null, secondValue, colors, false, null, f as () -> Unit, null, composer, 0, 0, 2855)
            title = stringResource(2131951830, composer)
            colors = TextColors.contrastLow(Theme.colors(composer), composer)
            icon = 2131230973
            composer.startReplaceableGroup(103642399)
            obj = composer.changedInstance(onSlotChange)
            f = composer.rememberedValue()
            if (obj || f === empty) {
                f = ActionLambda(1, onSlotChange as RcInfoDialogAction)
                composer.updateRememberedValue(f)
            }
            composer.endReplaceableGroup()
            ListItem(null, null, null, icon, title, null, thirdValue, colors, false, null, f as () -> Unit, null, composer, 0, 0, 2855)
            title = stringResource(2131951827, composer)
            colors = TextColors.contrastLow(Theme.colors(composer), composer)
            // The fourth row is the first whose highlight comes from state; reading the flag here
            // ties this body to its changes.
            val valueHighlighted: Boolean = state.value.isValueHighlighted
            icon = 2131230973
            composer.startReplaceableGroup(103642978)
            obj = composer.changedInstance(onSlotChange)
            f = composer.rememberedValue()
            if (obj || f === empty) {
                f = ConfirmFragmentActions(2, onSlotChange as RcInfoDialogAction)
                composer.updateRememberedValue(f)
            }
            composer.endReplaceableGroup()
            ListItem(null, null, null, icon, title, null, fourthValue, colors, valueHighlighted, null, f as () -> Unit, null, composer, 0, 0, 2599)
            title = stringResource(2131951839, composer)
            // The trading-days count comes from campaign.tradingDays. If the campaign or its
            // tradingDays is null, the count stays null and toString turns it into the text null.
            var tradingDays: Int? = null
            val campaign = state.value.campaign
            if (campaign != null) {
                val days = campaign.tradingDays
                if (days != null) {
                    tradingDays = days.count
                }
            }
            val tradingDaysText: String = tradingDays.toString()
            colors = TextColors.contrastLow(Theme.colors(composer), composer)
            val tradingDaysHighlighted: Boolean = state.value.isTradingDaysHighlighted
            icon = 2131230973
            composer.startReplaceableGroup(103643730)
            obj = composer.changedInstance(onSlotChange)
            f = composer.rememberedValue()
            if (obj || f === empty) {
                f = ConfirmTermsActions(2, onSlotChange as RcInfoDialogAction)
                composer.updateRememberedValue(f)
            }
            composer.endReplaceableGroup()
            ListItem(null, null, null, icon, title, null, tradingDaysText, colors, tradingDaysHighlighted, null, f as () -> Unit, null, composer, 0, 0, 2599)
            // Closes the details column; nodes emitted after this belong to the outer column
            // again.
            composer.endNode()
            // weight needs a ColumnScope, which ColumnScopeInstance supplies. Weight 1f gives the
            // list all the height left after the banner, details and button.
            val listModifier: Modifier = with(ColumnScopeInstance) {
                Modifier.fillMaxWidth().background(Theme.colors(composer).background, RectangleShape).weight(1f)
            }
            composer.startReplaceableGroup(-1967328454)
            // The row builder is keyed on the State object itself rather than its value, so it is
            // rebuilt only when a different State instance arrives.
            obj = composer.changed(state)
            f = composer.rememberedValue()
            if (obj || f === empty) {
                f = ContestRowsContent(state as MutableState<ContestCampaignState>)
                composer.updateRememberedValue(f)
            }
            composer.endReplaceableGroup()
            LazyColumn(listModifier, listState, null, false, null, null, null, false, f as LazyListScope.() -> Unit, composer, 0, 252)
            // The button's scroll action is constructed anew on every pass. It captures contestId,
            // navigator and the same listState the list uses.
            LinkButton(null, stringResource(2131951838, composer), ButtonStyle.SECONDARY, false, ContestScrollAction(contestId, navigator, listState), composer, 384)
            // Closes the outer column opened before the banner.
            composer.endNode()
        } else {
            // Nothing relevant changed and skipping is allowed, so the previous output of the
            // whole group is kept.
            composer.skipToGroupEnd()
        }
    }
}
