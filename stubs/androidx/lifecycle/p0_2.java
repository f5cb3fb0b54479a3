// Stand-in for lifecycle's private factory of SavedStateHandlesVM (the ViewModel that keeps the SavedStateHandles of one owner), as the merged lambda in app/repository/LambdaDispatcher.kt builds it.
package androidx.lifecycle;

/** Creates a new, empty SavedStateHandlesVM whatever class is asked for. */
public class p0_2 implements ViewModelProvider.Factory {

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new SavedStateHandlesVM();
    }
}
