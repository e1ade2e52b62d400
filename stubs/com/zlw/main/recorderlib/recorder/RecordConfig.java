// Stand-in for ZlwAudioRecorder (com.zlw.main.recorderlib): the recorder's configuration, here only the file format.
package com.zlw.main.recorderlib.recorder;

public class RecordConfig {

    public enum RecordFormat {
        WAV(".wav");

        private final String extension;

        RecordFormat(String extension) {
            this.extension = extension;
        }

        public String getExtension() {
            return extension;
        }
    }
}
