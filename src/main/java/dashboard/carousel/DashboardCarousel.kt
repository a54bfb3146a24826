/*
 * Shows carousel items in a horizontal pager, one card per item drawn by the caller's cardContent,
 * plus tappable page dots when there is more than one page. An optional timer advances the pager
 * after each page settles and wraps from the last page back to the first.
 */
package dashboard.carousel

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.theme.AppTheme.ColorsLocal
import app.theme.PaddingsLocal.LocalPaddings

@Composable
fun DashboardCarousel(
    modifier: Modifier = Modifier,
    items: List<CarouselItem>,
    autoScroll: Boolean = true,
    intervalMillis: Long = 5000L,
    cardContent: @Composable PagerScope.(CarouselItem) -> Unit,
) {
    val pagerState = rememberPagerState(pageCount = { items.size })

    if (autoScroll) {
        // Keying on settledPage restarts the timer each time a page settles, so a manual swipe or
        // dot tap cancels the pending advance and waits a full interval again.
        LaunchedEffect(pagerState.settledPage) {
            launch {
                delay(intervalMillis)
                // On the last page the pager wraps to 0; for example, with three items and
                // settledPage 2, next is 0.
                val next = if (pagerState.settledPage < pagerState.pageCount - 1) pagerState.currentPage + 1 else 0
                pagerState.animateScrollToPage(next, animationSpec = tween(durationMillis = 500, easing = FastOutSlowInEasing))
            }
        }
    }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(ColorsLocal.current.background)
            .padding(vertical = LocalPaddings.current.padding16),
    ) {
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(horizontal = LocalPaddings.current.padding16),
            beyondViewportPageCount = pagerState.pageCount,
            pageSpacing = LocalPaddings.current.padding24,
        ) { page ->
            cardContent(items[page])
        }

        if (pagerState.pageCount > 1) {
            Spacer(modifier = Modifier.padding(bottom = LocalPaddings.current.padding24))
            CarouselIndicators(
                itemCount = pagerState.pageCount,
                selectedIndex = if (pagerState.settledPage > pagerState.targetPage) pagerState.targetPage else pagerState.currentPage,
                onPageSelected = { index ->
                    pagerState.requestScrollToPage(index)
                },
            )
        }
    }
}
