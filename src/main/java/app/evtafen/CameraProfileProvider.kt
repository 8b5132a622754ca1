/*
 * Serves camcorder profile lookups and a loader version check. createProfile, setListener and stop
 * throw UnsupportedOperationException. hasProfile and getProfile pass straight to the platform
 * CamcorderProfile. createLoader reads the remote version first, then reads the local version with
 * a flag that depends on whether a remote version was found. From the two versions it derives a
 * three-way status. A companion helper looks up an ArticleTimelineDataSerializer by key.
 */
package app.evtafen

import android.content.Context
import android.media.CamcorderProfile
import app.comments.ProfileCallbacks
import app.loader2.LoaderFactory
import app.loader2.ModuleLoader
import B3.VersionCheck
import z3.ProfileSource
import z3.SeekMap
import z3.ServiceRef

class CameraProfileProvider : LoaderFactory, ProfileCallbacks, ProfileSource {
    override fun createProfile(camera: Int, name: Int): ServiceRef {
        throw UnsupportedOperationException()
    }

    override fun setListener(listener: SeekMap) {
        throw UnsupportedOperationException()
    }

    override fun stop() {
        throw UnsupportedOperationException()
    }

    override fun hasProfile(camera: Int, cameraId: Int): Boolean {
        return CamcorderProfile.hasProfile(camera, cameraId)
    }

    override fun getProfile(camera: Int, cameraId: Int): CamcorderProfile {
        return CamcorderProfile.get(camera, cameraId)
    }

    override fun createLoader(context: Context, name: String, processor: ModuleLoader): VersionCheck = VersionCheck(4).apply {
        remoteVersion = processor.findRemoteVersion(context, name)

        // The flag passed to findLocalVersion is true only when no remote version was found, that
        // is when remoteVersion is 0.
        localVersion = if (remoteVersion != 0) {
            processor.findLocalVersion(context, name, false)
        } else {
            processor.findLocalVersion(context, name, true)
        }
        // 0 when neither version is present, -1 when the remote version is not older than the local one, else 1
        status = when {
            (remoteVersion == 0 && localVersion == 0) -> 0
            // For example, remote 2 and local 2 give -1, remote 0 and local 5 give 1, and remote 3
            // and local 0 give -1.
            remoteVersion >= localVersion -> -1
            else -> 1
        }
    }

    companion object {
        fun findByKey(string: String): ArticleTimelineDataSerializer? {
            // Returns null when no entry matches; if several entries share a key, the first one in
            // ALL wins.
            return ArticleTimelineDataSerializer.ALL.firstOrNull { it.key == string }
        }
    }
}
