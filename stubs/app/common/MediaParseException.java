// Stand-in for media3's ParserException factory for malformed containers, as DelegatingHolder's merged Matroska reader calls it (cause first, then message).
package app.common;

import androidx.annotation.Nullable;
import androidx.media3.common.C;
import androidx.media3.common.ParserException;

public class MediaParseException extends ParserException {

    public MediaParseException(@Nullable String message, @Nullable Throwable cause) {
        super(message, cause, /* contentIsMalformed= */ true, C.DATA_TYPE_MEDIA);
    }

    public static MediaParseException malformed(@Nullable Throwable cause, @Nullable String message) {
        return new MediaParseException(message, cause);
    }
}
