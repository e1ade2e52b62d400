// Stand-in for AndroidAudioConverter (cafe.adriel.androidaudioconverter): the target formats; the name is the file extension.
package cafe.adriel.androidaudioconverter.model;

import java.util.Locale;

public enum AudioFormat {
    MP3;

    public String getFormat() {
        return name().toLowerCase(Locale.US);
    }
}
