/*
 * Fills a dropdown with filter rows under the headers TRI, PÉRIODE, VISIBILITÉ and TAGS, then a
 * reset row. Each row label reads the current BookmarkFilter state to render itself. Each click
 * goes to a FeedFilterAction built from the view model and an integer code; only the reset action
 * also receives the menu's expanded state.
 */
package com.elnodor.presentation.feed

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.elnodor.domain.model.BookmarkFilter
import com.elnodor.presentation.feed.ResetFiltersRow as ResetFilterItemText

/**
 * Declared on ColumnScope, so it can only be called inside a column-like content lambda such as a
 * dropdown menu's; selectedTagState holds the whole BookmarkFilter, not just a tag.
 */
@Composable
fun ColumnScope.FeedFilterMenuContent(
    selectedTagState: State<BookmarkFilter>,
    viewModel: FeedViewModel,
    expandedState: MutableState<Boolean>
) {
    Text(
        "TRI", 
        style = MaterialTheme.typography.labelSmall, 
        color = MaterialTheme.colorScheme.outline, 
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)
    )
    // Labels followed by () return a value that is then invoked to emit the row content;
    // TodayFilterLabel and PublicOnlyRow are called directly instead.
    DropdownMenuItem(text = { NewestFirstSortContent(selectedTagState)() }, onClick = FeedFilterAction(viewModel, 7))
    DropdownMenuItem(
        text = { SortDirectionIndicatorComposable(selectedTagState)() },
        onClick = FeedFilterAction(viewModel, 8)
    )
    // Dividers use the outline color at 20% alpha, fainter than the section headers drawn in full
    // outline color.
    Divider(color = MaterialTheme.colorScheme.outline.copy(alpha = 0.2f))

    Text(
        "PÉRIODE", 
        style = MaterialTheme.typography.labelSmall, 
        color = MaterialTheme.colorScheme.outline, 
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)
    )
    // Codes do not follow menu order: this section passes 9, 10, 0 and 1, so a row's position says
    // nothing about which code it sends.
    DropdownMenuItem(text = { TimeFilterRowContent(selectedTagState)() }, onClick = FeedFilterAction(viewModel, 9))
    DropdownMenuItem(
        text = { TodayFilterLabel(selectedTagState) },
        onClick = FeedFilterAction(viewModel, 10)
    )
    DropdownMenuItem(
        text = { ThisWeekFilterLabel(selectedTagState)() },
        onClick = FeedFilterAction(viewModel, 0)
    )
    DropdownMenuItem(text = { ThisMonthChipContent(selectedTagState)() }, onClick = FeedFilterAction(viewModel, 1))
    Divider(color = MaterialTheme.colorScheme.outline.copy(alpha = 0.2f))

    Text(
        "VISIBILITÉ", 
        style = MaterialTheme.typography.labelSmall, 
        color = MaterialTheme.colorScheme.outline, 
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)
    )
    DropdownMenuItem(text = { VisibilityFilterLabelContent(selectedTagState)() }, onClick = FeedFilterAction(viewModel, 2))
    DropdownMenuItem(text = { PublicOnlyRow(selectedTagState) }, onClick = FeedFilterAction(viewModel, 3))
    DropdownMenuItem(text = { PrivateFilterRow(selectedTagState)() }, onClick = FeedFilterAction(viewModel, 4))
    Divider(color = MaterialTheme.colorScheme.outline.copy(alpha = 0.2f))

    Text(
        "TAGS",
        style = MaterialTheme.typography.labelSmall, 
        color = MaterialTheme.colorScheme.outline, 
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)
    )
    DropdownMenuItem(text = { AllTagsFilterContent(selectedTagState)() }, onClick = FeedFilterAction(viewModel, 5))
    DropdownMenuItem(text = { UntaggedFilterChip(selectedTagState)() }, onClick = FeedFilterAction(viewModel, 6))

    Divider(color = MaterialTheme.colorScheme.outline.copy(alpha = 0.2f))
    // Unlike the other rows, reset hands its action the writable expandedState as well as the view
    // model, and its label comes from the aliased ResetFiltersRow.
    DropdownMenuItem(
        text = { ResetFilterItemText() },
        onClick = ResetBookmarkFilterAction(viewModel, expandedState)
    )
}
