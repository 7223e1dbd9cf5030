package app.viewmodel;

import androidx.lifecycle.ViewModel;

/**
 * The Setup screen's view model; the screen keeps no data in it.
 */
public class SetupViewModel extends ViewModel {
}
