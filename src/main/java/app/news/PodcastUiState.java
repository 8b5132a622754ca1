/*
 * Immutable value holding two podcast flags, one for playback and one for download, with equality,
 * hashing and text output over both fields.
 */
package app.news;

public final class PodcastUiState {
    public final boolean isPlayingPodcastAudio;
    public final boolean isDownloadingPodcastFile;

    public PodcastUiState(boolean isPlayingPodcastAudio, boolean isDownloadingPodcastFile) {
        this.isPlayingPodcastAudio = isPlayingPodcastAudio;
        this.isDownloadingPodcastFile = isDownloadingPodcastFile;
    }

    @Override
    public final String toString() {
        return "PodcastUiStateModel(isPlayingPodcastAudio=" + this.isPlayingPodcastAudio + ", isDownloadingPodcastFile=" + this.isDownloadingPodcastFile + ")";
    }

    @Override
    public final int hashCode() {
        // Hash is first*31 + second. Boolean.hashCode gives 1231 for true and 1237 for false, so
        // (true, false) hashes to 1231*31 + 1237 = 39398.
        int result = Boolean.hashCode(this.isPlayingPodcastAudio);
        result = result * 31 + Boolean.hashCode(this.isDownloadingPodcastFile);
        return result;
    }

    @Override
    public final boolean equals(Object other) {
        // The same reference returns true at once. Otherwise the other object must be a
        // PodcastUiState with both flags equal; null and other types give false.
        if (this != other) {
            if (other instanceof PodcastUiState) {
                PodcastUiState state = (PodcastUiState)other;
                if (this.isPlayingPodcastAudio == state.isPlayingPodcastAudio && this.isDownloadingPodcastFile == state.isDownloadingPodcastFile) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
