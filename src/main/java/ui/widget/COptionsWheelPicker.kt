/*
 * Builds Compose wheel pickers: a snapping vertical wheel, a three-column year/month/day picker
 * bounded by two dates, and two province/city pickers, one fetching cities through OtherApi and
 * one reading them from a bundled JSON resource. Every column is a DatePicker over a list of
 * OptionItem whose position must equal its list index, because that index is both the scroll
 * target and the highlight test. When a wheel stops, the item at its first visible index is
 * written into a selection state. Derived states or effects then rebuild the dependent list, and a
 * LaunchedEffect keyed on the selections reports them through the callback.
 */
package ui.widget

import android.os.Build
import app.api.OtherApi
import app.extension.logDebug
import app.network.ApiFactory
import app.config.MetricOptions
import app.ui.theme.AppColors
import androidx.annotation.RequiresApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.evnomex.danbao.R
import com.evnomex.danbao.module.AppModule
import com.evnomex.danbao.repo.model.JsonDistirctDataItem
import java.time.LocalDate
import java.time.YearMonth
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import okhttp3.internal.toImmutableList

/**
 * Preview of the date wheel. java.time needs API level 26 on Android, which the annotation
 * declares.
 */
@RequiresApi(Build.VERSION_CODES.O)
@Composable
@Preview
fun DatePickerPreview() {


    // Arguments pass by position: minDate becomes the initially selected date, defaultDate the
    // lower bound and min30Date the upper bound. The year wheel therefore spans 43 years and
    // starts on the year 24 years back.
    val minDate = LocalDate.now().minusYears(24)
    val defaultDate = LocalDate.now().minusYears(60)
    val min30Date = LocalDate.now().minusYears(18)
    WheelDatePicker(minDate, defaultDate, min30Date)
    { year, month, day ->

        println("${year.rawValue}:${month.rawValue}:${day.rawValue}")
    }

}


@Composable
@Preview
fun DistrictPickerPreview() {

    //API
    val api = ApiFactory.create(ApiFactory.baseUrl(), AppModule.provideMoshi())

    // The preview builds a real OtherApi through ApiFactory with the app's Moshi instance, so the
    // city column fills only if fetchDistricts succeeds while rendering.
    WheelDistrictPicker(otherApi = api) { province, city ->
        println("${province.rawValue}:${city.rawValue}")
    }
}

/**
 * A LazyColumn exactly visibleItemCount rows tall, with half that many rows (integer division) of
 * padding above and below, so the first visible item sits in the middle band. With itemHeight 66
 * and visibleItemCount 3, the column is 198dp tall with 66dp of padding, and item n is centred
 * when firstVisibleItemIndex is n. Snapping makes flings end on row boundaries, and callers learn
 * the selection only through onScrollFinish.
 */
@Composable
fun VerticalWheelPicker(
    modifier: Modifier = Modifier,
    itemCount: Int,
    state: LazyListState = rememberLazyListState(),
    itemHeight: Float,
    visibleItemCount: Int,
    onScrollFinish: (index: Int) -> Unit,
    content: @Composable (Int) -> Unit
) {
    val coroutineScope = rememberCoroutineScope()
    // Remembered per state, so the snap provider that measures this list's items is rebuilt only
    // when a different LazyListState is passed.
    val flingInfoProvider = remember(state) { androidx.compose.foundation.gestures.snapping.SnapLayoutInfoProvider(state) }
    val flingBehavior = rememberSnapFlingBehavior(snapLayoutInfoProvider = flingInfoProvider)
    // The key is the negated scroll flag, so the effect relaunches on first composition and each
    // time scrolling starts or stops. Each run reports the current first visible index, which
    // callers treat as the selected row.
    LaunchedEffect(!state.isScrollInProgress) {
            onScrollFinish(state.firstVisibleItemIndex)
    }
    LazyColumn(
        modifier = modifier
            .height((visibleItemCount * itemHeight).dp)
            .background(Color.White),
        state = state,
        contentPadding = PaddingValues(vertical = (visibleItemCount / 2 * itemHeight).dp),
        flingBehavior = flingBehavior) {
        // Keys are the indices themselves, so rows keep their identity by position when itemCount
        // changes.
        items(itemCount, key = { index: Int -> index }) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(itemHeight.dp)
                    .clickable(
                        indication = null,
                        interactionSource = remember { MutableInteractionSource() },
                        onClick = {
                            coroutineScope.launch {
                                // Tapping a row scrolls it to the first visible slot, which the
                                // padding places in the centre; the scroll then ending reports it
                                // through onScrollFinish.
                                state.animateScrollToItem(it)
                            }
                        }),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally) {
                content(it)
            }
        }
    }

}

//wheel picker
@Composable
fun WheelDatePicker(date: LocalDate, fromDate: LocalDate, toDate: LocalDate, onDateChanged: (year: OptionItem, month: OptionItem, day: OptionItem) -> Unit) {

    // Years run over fromDate..toDate. Months are capped at toDate's month when toDate's year is
    // selected, and days are capped at toDate's day in that year and month, otherwise at the real
    // month length. The initial year and month are looked up with !!, so date must fall inside
    // these ranges or the lookup throws. These two calls log toDate's month and day.
    logDebug(toDate.month.value,"date")
    logDebug( toDate.dayOfMonth,"date")
    //if selected date year with 'toDate' year, pick the first 'toDate' month
    val yearRange: List<OptionItem> = (fromDate.year..toDate.year).mapIndexed { index, value -> OptionItem("${value}年", "${value}", index) }.toImmutableList()
    // Year items carry the year number as rawValue and their index in the range as position, so
    // the initial wheel position is date.year minus fromDate.year.
    val yearSelect = remember {
        mutableStateOf(yearRange.find { it.rawValue.toInt() == date.year }!!)
    }


    // yearSelect is read inside derivedStateOf, so the month range recomputes whenever the year
    // wheel changes. With toDate in May, picking toDate's year gives 1..5 and any other year gives
    // 1..12.
    val monthRange = remember {
        derivedStateOf {
            if (toDate.year == yearSelect.value.rawValue.toInt()) {
                1..toDate.month.value
            } else {
                1..12
            }
        }
    }
    // Labels are zero-padded to two digits and rawValue holds the plain number. Position is the
    // value minus one because every range starts at 1, so month 5 becomes "05月", "5", 4.
    val monthRangeTest =  remember {
        derivedStateOf {
            monthRange.value.mapIndexed { index, value ->
                OptionItem(if (value < 10) "0${value}月" else "${value}月", "${value}", index)
            }
        }
    }

    // Holds the selected item object, not an index, so after the month list shrinks it can point
    // past the new end until the effect below scrolls the wheel back.
    val monthSelect = remember {
        mutableStateOf(monthRangeTest.value.find { it.rawValue.toInt() == date.month.value }!!)
    }


    // Depends on both selections. In toDate's year and month the days stop at toDate's day;
    // otherwise YearMonth gives the month length, such as 29 for February in a leap year and 28 in
    // other years.
    val dayRange = remember {
        derivedStateOf {
            if (toDate.year == yearSelect.value.rawValue.toInt() && toDate.month.value == monthSelect.value.rawValue.toInt()) {
                1..toDate.dayOfMonth
            } else {
                val maxDay = YearMonth.of(yearSelect.value.rawValue.toInt(), monthSelect.value.rawValue.toInt()).lengthOfMonth()
                1..maxDay
            }
        }
    }

    val dayRangeTest = remember {
        derivedStateOf {
            dayRange.value.mapIndexed { index, value -> OptionItem(if (value < 10) "0${value}日" else "${value}日", "${value}", index) }

        }
    }

    val daySelect = remember {
        // IntRange.indexOf gives the day minus one here, so day 7 is at position 6; a day outside
        // the range gives -1.
        mutableStateOf(OptionItem(if (date.dayOfMonth < 10) "0${date.dayOfMonth}日" else "${date.dayOfMonth}日", "${date.dayOfMonth}", dayRange.value.indexOf(date.dayOfMonth)))
    }

    // Initial scroll indices come from the selected positions, which the padding places in the
    // centre row.
    val yearListState = rememberLazyListState(yearSelect.value.position)
    val monthListState = rememberLazyListState(monthSelect.value.position)
    val dayListState = rememberLazyListState(daySelect.value.position)
    // Reading the derived lists here ties recomposition to their changes and gives the effect
    // below new keys.
    val monthList = monthRangeTest.value
    val dayList = dayRangeTest.value

    // if new month list <  old position, then remove the old position select
    LaunchedEffect(dayList, monthList) {
        // monthList size may be zero, so, check first

        if (monthRangeTest.value.isNotEmpty() && monthSelect.value.position >= monthRangeTest.value.size) {
            // Example: with day 31 selected (position 30), switching to a 30-day month scrolls to
            // index 29. The wheel then reports that item, which replaces the selection.
            monthListState.animateScrollToItem(monthRangeTest.value.size-1)
        }

        // dayList size may be zero, so, check first

        if (dayRangeTest.value.isNotEmpty() && daySelect.value.position >= dayRangeTest.value.size) {
            dayListState.animateScrollToItem(dayRangeTest.value.size-1)
        }
    }

    // Runs on first composition and again whenever any selected item changes, so the caller also
    // receives the initial date.
    LaunchedEffect(yearSelect.value, monthSelect.value, daySelect.value) {
        onDateChanged(yearSelect.value, monthSelect.value, daySelect.value)

    }


    // Three equal-weight columns, each a third of the width; each wheel writes its reported item
    // straight back into its selection state.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.TopStart) {
            DatePicker(dates = yearRange, current = yearSelect.value, lazyListState = yearListState) {
                yearSelect.value = it
            }
        }
        Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.TopStart) {
            DatePicker(dates = monthList, current = monthSelect.value, lazyListState = monthListState) {
                monthSelect.value = it
            }

        }
        Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.TopStart) {
            DatePicker(dates = dayList, current = daySelect.value, lazyListState = dayListState) {
                daySelect.value = it
            }

        }


    }
}

//wheel picker
@Composable
fun WheelDistrictPicker(selected:String="", otherApi: OtherApi, onDateChanged: (province: OptionItem, city: OptionItem) -> Unit) {

    // Province items get their position from indexOf, so a repeated name would get the index of
    // its first occurrence.
    val provinceList: List<String> = MetricOptions.instance.provinces()
    val yearRange: List<OptionItem> = provinceList.map { OptionItem(it, it, provinceList.indexOf(it)) }


    val cityList = remember {
        mutableStateOf(listOf<OptionItem>())
    }

    // selected is read as "province/city". Blank parts are dropped, and only exactly two parts
    // count as a saved choice, each wrapped with position 0.
    val oldpro= selected.split("/").filter{it.isNotBlank()}.map { OptionItem(it,it,0) }

    // A saved province must exist in the list, since it is looked up with !!. Without a saved
    // pair, the first province is chosen at position 0.
    val yearSelect = remember {
        mutableStateOf(
            if(oldpro.size==2)
                yearRange.find { it.rawValue== oldpro[0].rawValue }!!
            else
            OptionItem(MetricOptions.instance.provinces()[0], MetricOptions.instance.provinces()[0], 0)
        )
    }


    // The saved city keeps position 0, so the city wheel starts at the top until the list effect
    // scrolls it.
    val monthSelect = remember {
        mutableStateOf(
            if(oldpro.size==2) oldpro[1]
            else   OptionItem("", "", 0))
    }


    val coroutineScope = rememberCoroutineScope()
    val yearListState = rememberLazyListState(yearSelect.value.position)
    val monthListState = rememberLazyListState(monthSelect.value.position)

    // Keyed on the province, so choosing a new province cancels a pending fetch. Rethrowing
    // CancellationException lets that cancellation complete instead of turning it into an empty
    // list, while other failures become null.
    LaunchedEffect(yearSelect.value) {
        //先把district 里面值设置进行
        val citys = try {
            otherApi.fetchDistricts(yearSelect.value.rawValue)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            null
        }
        // The list is replaced only when status and count are both "1". Otherwise the city list
        // and the selected city are cleared.
        if (citys != null && citys.status=="1" && citys.count=="1") {
            // Cities are the sub-districts of the first returned district. Missing names become
            // empty strings, and a missing level yields an empty list.
            cityList.value = citys.districts?.get(0)?.districts?.mapIndexed { index, dis ->
                OptionItem(dis.name ?: "", dis.name ?: "", index)
            } ?: listOf()
        } else {
            cityList.value = listOf()
            monthSelect.value = OptionItem("", "", 0)
        }

    }
    // On every new city list, this jumps to the saved city if it is present, otherwise it animates
    // to the top. Afterwards monthSelect is set to the city now in the middle row.
    LaunchedEffect(cityList.value){
        logDebug(oldpro,"size")
        if (cityList.value.isNotEmpty() && oldpro.size==2){
            val pro= cityList.value.find { it.rawValue==oldpro[1].rawValue }
            if (pro!=null){
                monthListState.scrollToItem(pro.position)
            }
            else
                monthListState.animateScrollToItem(0)

        }else{
            monthListState.animateScrollToItem(0)
        }
        // Reads the wheel position after the scroll above has finished, so the selection matches
        // the centred row; city positions equal indices, so this is also the highlighted row.
        if (cityList.value.isNotEmpty()) monthSelect.value = cityList.value[monthListState.firstVisibleItemIndex]
    }

    // Reports the initial pair and every change, including the empty city item set after a failed
    // fetch.
    LaunchedEffect(yearSelect.value, monthSelect.value) {
        onDateChanged(yearSelect.value, monthSelect.value)

    }


    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.TopStart) {
            DatePicker(dates =yearRange , current = yearSelect.value, lazyListState = yearListState) {
                yearSelect.value = it

            }
        }
        Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.TopStart) {
            // The city wheel is composed only for a non-empty list; when it first appears, its
            // scroll effect reports the first visible city.
            if(cityList.value.isNotEmpty())
            DatePicker(dates = cityList.value, current = monthSelect.value, lazyListState = monthListState ) {
                monthSelect.value = it

            }

        }



    }
}

//wheel picker
@Composable
fun WheelLocalDistrictPicker(selected:String="", onDateChanged: (province: OptionItem, city: OptionItem) -> Unit) {

    val coroutineScope = rememberCoroutineScope()
    val context= LocalContext.current
    // The raw resource is read and parsed by Gson once per composition lifetime, since remember
    // has no key. The TypeToken subclass carries the List element type, which a plain class
    // literal would lose to erasure.
    val cities= remember {
        context.resources.openRawResource(R.raw.city).bufferedReader().use {
            Gson().fromJson<List<JsonDistirctDataItem>>(
                it.readText(),
                object : TypeToken<List<JsonDistirctDataItem>>() {}.type)
        }

    }

    val cityList = remember {
        mutableStateOf(listOf<OptionItem>())
    }

    // Provinces follow the order of the parsed list, so a province's position is also its index
    // into cities, which the city effect relies on.
    val provinceList = cities.map { OptionItem(it.name, it.name, cities.indexOf(it)) }
    val oldpro= selected.split("/").filter{it.isNotBlank()}.map { OptionItem(it,it,0) }

    val yearSelect = remember {
        mutableStateOf(
            if(oldpro.size==2) {
                // find returns null for an unknown province and !! turns that into an exception.
                // The catch replaces it with the fixed fallback at position 0, the same item used
                // when there is no saved pair.
                try {
                    provinceList.find { it.rawValue== oldpro[0].rawValue }!!
                }catch (e:Exception){//no match found
                    OptionItem("北京", "北京", 0)
                }
            }

            else
                OptionItem("北京", "北京", 0)
        )
    }


    val monthSelect = remember {
        mutableStateOf(
            if(oldpro.size==2) oldpro[1]
            else   OptionItem("", "", 0))
    }


    val yearListState = rememberLazyListState(yearSelect.value.position)
    val monthListState = rememberLazyListState(monthSelect.value.position)


    LaunchedEffect(yearSelect.value){
        // Picks the province's entry by position and maps its districts to items indexed from 0;
        // the !! requires that entry to have a districts list.
        cityList.value=cities[yearSelect.value.position].districts!!.mapIndexed { index, dis -> OptionItem(dis.name, dis.name, index)}
    }

    // Scrolls like the network picker but does not set the selected city here; that comes only
    // from the city wheel's onScrollFinish.
    LaunchedEffect(cityList.value){
        logDebug(oldpro,"size")
        if (cityList.value.isNotEmpty() && oldpro.size==2){
            val pro= cityList.value.find { it.rawValue==oldpro[1].rawValue }
            if (pro!=null){
                monthListState.scrollToItem(pro.position)
            }
            else
                monthListState.animateScrollToItem(0)

        }else{
            monthListState.animateScrollToItem(0)
        }
    }

    // Reports the initial pair and every later change of either selection.
    LaunchedEffect(yearSelect.value, monthSelect.value) {
        onDateChanged(yearSelect.value, monthSelect.value)

    }


    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.TopStart) {
            DatePicker(dates =provinceList , current = yearSelect.value, lazyListState = yearListState) {
                yearSelect.value = it

            }
        }
        Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.TopStart) {
            if(cityList.value.isNotEmpty())
            DatePicker(dates = cityList.value, current = monthSelect.value, lazyListState = monthListState ) {
                monthSelect.value = it

            }

        }



    }
}

/**
 * One wheel column with 66dp rows and three visible, reporting dates[index] whenever a scroll
 * ends. The row whose index equals current.position is drawn at 22sp in the selected colour and
 * the others in grey at 16sp. Because highlighting compares indices, every item must carry its
 * list index as position.
 */
@Composable
 fun DatePicker(dates: List<OptionItem>, current: OptionItem, lazyListState: LazyListState, onDateChanged: (date: OptionItem) -> Unit) {

    VerticalWheelPicker(
        itemCount = dates.size,
        modifier = Modifier.fillMaxWidth(),
        itemHeight = 66f,
        visibleItemCount = 3,
        onScrollFinish = { __index__ -> onDateChanged(dates[__index__]) },
        state = lazyListState,
        content = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(dates[it].label,
                    color = if (it == current.position) AppColors.selectedColor() else Color.Gray,
                    fontSize = if (it == current.position) 22.sp else 16.sp,
                    textAlign = TextAlign.Center,
                )

            }
        }
    )

}
