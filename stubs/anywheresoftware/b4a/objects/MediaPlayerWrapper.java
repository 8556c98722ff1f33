// Stand-in for B4A's MediaPlayer (anywheresoftware.b4a.objects.MediaPlayerWrapper): an android.media.MediaPlayer playing a file or an asset.
package anywheresoftware.b4a.objects;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.streams.File;

import java.io.IOException;

public class MediaPlayerWrapper extends AbsObjectWrapper<MediaPlayer> {
    public void Initialize() {
        setObject(new MediaPlayer());
    }

    /** Loads and prepares the sound; an asset is read through its file descriptor (it must be stored uncompressed). */
    public void Load(String dir, String fileName) throws IOException {
        MediaPlayer mp = getObject();
        mp.reset();
        if (File.getDirAssets().equals(dir)) {
            AssetFileDescriptor fd = BA.applicationContext.getAssets().openFd(fileName);
            try {
                mp.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
            } finally {
                fd.close();
            }
        } else
            mp.setDataSource(new java.io.File(dir, fileName).toString());
        mp.prepare();
    }

    public void Play() {
        getObject().start();
    }

    public void setLooping(boolean looping) {
        getObject().setLooping(looping);
    }

    public void Release() {
        getObject().release();
    }
}
