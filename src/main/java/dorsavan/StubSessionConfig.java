/*
 * Capture-stage hooks that do no work. Start and finish both return the shared completed future
 * CompletedFutures.DONE.
 */
package dorsavan;

import capture.CaptureStages;

import futures.CompletedFutures;

import util.ListenableTask;

public final class StubSessionConfig
    implements CaptureStages
{

    @Override
    public final ListenableTask startStage()
    {
        return CompletedFutures.DONE;
    }

    @Override
    public final ListenableTask finishStage()
    {
        return CompletedFutures.DONE;
    }
}
