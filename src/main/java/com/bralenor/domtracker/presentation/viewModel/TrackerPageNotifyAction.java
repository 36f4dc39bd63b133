/*
 * Four no-argument callbacks over the view model, chosen by selector. 0 and 1 call into
 * TrackerPageViewModel$notifyIamHere$1, while 2 and every other value call into
 * TrackerPageViewModel$notifyPickUpWindow$1, and the target's result is returned.
 */
package com.bralenor.domtracker.presentation.viewModel;

import kotlin.jvm.functions.Function0;

public final class TrackerPageNotifyAction implements Function0 {
    public final int selector;
    public final TrackerPageViewModel viewModel;

    public TrackerPageNotifyAction(TrackerPageViewModel viewModel, int selector) {
        this.selector = selector;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        Object viewModel = this.viewModel;
        switch (selector) {
            case 0:
                return TrackerPageViewModel$notifyIamHere$1.showIamHereSent((TrackerPageViewModel) viewModel);
            case 1:
                return TrackerPageViewModel$notifyIamHere$1.resetIamHereState((TrackerPageViewModel) viewModel);
            case 2:
                return TrackerPageViewModel$notifyPickUpWindow$1.showPickUpWindowState((TrackerPageViewModel) viewModel);
            // Any selector besides 0, 1 and 2 ends here and calls hidePickUpWindowState.
            default:
                return TrackerPageViewModel$notifyPickUpWindow$1.hidePickUpWindowState((TrackerPageViewModel) viewModel);
        }
    }
}
