// Stand-in for ZlwAudioRecorder (com.zlw.main.recorderlib): the states the recorder reports.
package com.zlw.main.recorderlib.recorder;

public class RecordHelper {

    public enum RecordState {
        IDLE, RECORDING, PAUSE, STOP, FINISH
    }
}
