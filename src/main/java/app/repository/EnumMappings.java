/*
 * Lookup tables from enum ordinal to a fixed case number for TimeFilter, VisibilityFilter,
 * TagFilter, SortDirection and LinkCheckStatus. The static initializer fills every table once,
 * when the class is first used. The class is abstract and holds no instance state, so the public
 * arrays are simply read by ordinal.
 */
package app.repository;

import com.elnodor.data.local.entity.LinkCheckStatus;
import com.elnodor.domain.model.SortDirection;
import com.elnodor.domain.model.TagFilter;
import com.elnodor.domain.model.TimeFilter;
import com.elnodor.domain.model.VisibilityFilter;

public abstract class EnumMappings {
    /**
     * Each array is indexed by ordinal and holds the 1-based position of that constant in the
     * order stored below; slots for constants not listed stay 0, so 0 means the constant has no
     * case number here.
     */
    public static final int[] $SwitchMap$com$elnodor$domain$model$TimeFilter;
    public static final int[] $SwitchMap$com$elnodor$domain$model$VisibilityFilter;
    public static final int[] $SwitchMap$com$elnodor$domain$model$TagFilter;
    public static final int[] $SwitchMap$com$elnodor$domain$model$SortDirection;
    public static final int[] $SwitchMap$com$elnodor$data$local$entity$LinkCheckStatus;

    static {
        // Sizing from values().length gives one slot per constant, so any ordinal of the enum
        // indexes within bounds even when the enum has constants not numbered here.
        int[] timeFilters = new int[TimeFilter.values().length];
        // Each store is guarded separately: if a constant is absent at run time, NoSuchFieldError
        // leaves that slot 0 and the remaining stores still run.
        try {
            timeFilters[TimeFilter.TODAY.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            // For example, if THIS_WEEK is ordinal 1, timeFilters[1] becomes 2, no matter where
            // TODAY sits.
            timeFilters[TimeFilter.THIS_WEEK.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            timeFilters[TimeFilter.THIS_MONTH.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            timeFilters[TimeFilter.ALL.ordinal()] = 4;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$com$elnodor$domain$model$TimeFilter = timeFilters;
        int[] visibilityFilters = new int[VisibilityFilter.values().length];
        try {
            visibilityFilters[VisibilityFilter.PUBLIC_ONLY.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            visibilityFilters[VisibilityFilter.PRIVATE_ONLY.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            visibilityFilters[VisibilityFilter.ALL.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$com$elnodor$domain$model$VisibilityFilter = visibilityFilters;
        int[] tagFilters = new int[TagFilter.values().length];
        try {
            tagFilters[TagFilter.UNTAGGED.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            tagFilters[TagFilter.ALL.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$com$elnodor$domain$model$TagFilter = tagFilters;
        int[] sortDirections = new int[SortDirection.values().length];
        try {
            sortDirections[SortDirection.NEWEST_FIRST.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            sortDirections[SortDirection.OLDEST_FIRST.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$com$elnodor$domain$model$SortDirection = sortDirections;
        // LinkCheckStatus comes from the data layer rather than the domain model package, but it
        // is numbered the same way: VALID 1, PENDING 2, BROKEN 3.
        int[] linkCheckStatuses = new int[LinkCheckStatus.values().length];
        try {
            linkCheckStatuses[LinkCheckStatus.VALID.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            linkCheckStatuses[LinkCheckStatus.PENDING.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            linkCheckStatuses[LinkCheckStatus.BROKEN.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$com$elnodor$data$local$entity$LinkCheckStatus = linkCheckStatuses;
    }
}
