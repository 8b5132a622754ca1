/*
 * Coroutine body that configures the activity's MediaRecorder for a mono AAC recording to the
 * given path and starts it. If preparing or starting fails, it shows a message and resets the
 * recorder. It never suspends, so it finishes in one step.
 */
package app.chat2;

import android.media.MediaRecorder;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class StartRecordingLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    public final ChannelActivity host;

    public final String outputPath;

    public StartRecordingLambda(ChannelActivity _host, String _outputPath, Continuation _completion) {
        super(2, _completion);
        host = _host;
        outputPath = _outputPath;
    }

    @Override
    public final Continuation create(Object _value, Continuation _completion) {
        return new StartRecordingLambda(host, outputPath, _completion);
    }

    @Override
    public final Object invoke(Object _scope, Object _completion) {
        return ((StartRecordingLambda) create((CoroutineScope) _scope, (Continuation) _completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object _rawResult) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(_rawResult);
        ChannelActivity activity = host;
        MediaRecorder recorder = activity.getMediaRecorder();
        // MediaRecorder needs this order: source, then output format, then encoder and file. Here
        // 1 is the microphone, 2 is MPEG-4 and 3 is AAC.
        recorder.setAudioSource(1);
        recorder.setOutputFormat(2);
        recorder.setAudioChannels(1);
        recorder.setAudioSamplingRate(44100);
        recorder.setAudioEncodingBitRate(96000);
        recorder.setAudioEncoder(3);
        activity.getMediaRecorder().setOutputFile(outputPath);
        try {
            recorder.prepare();
            recorder.start();
        } catch (Exception ex) {
            activity.showMessage(2131952289);
            activity.getMediaRecorder().reset();
        }
        return Unit.INSTANCE;
    }
}
