// Stands in for the STOMP client library ua.naiksoftware:StompProtocolAndroid (no registry serves it):
// a STOMP frame (command, headers, body), written to and read from the text of a socket message.
package ua.naiksoftware.stomp.dto;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class StompMessage {

    private final String stompCommand;
    private final List<StompHeader> stompHeaders;
    private final String payload;

    public StompMessage(String stompCommand, List<StompHeader> stompHeaders, String payload) {
        this.stompCommand = stompCommand;
        this.stompHeaders = stompHeaders;
        this.payload = payload;
    }

    public String getStompCommand() {
        return stompCommand;
    }

    public List<StompHeader> getStompHeaders() {
        return stompHeaders;
    }

    /** The body, or null for a frame without one. */
    public String getPayload() {
        return payload;
    }

    public String findHeader(String key) {
        for (StompHeader header : stompHeaders) {
            if (header.getKey().equals(key)) return header.getValue();
        }
        return null;
    }

    /** The frame as sent on the socket: command, header lines, a blank line, the body and NUL. */
    public String compile() {
        StringBuilder builder = new StringBuilder();
        builder.append(stompCommand).append('\n');
        for (StompHeader header : stompHeaders) {
            builder.append(header.getKey()).append(':').append(header.getValue()).append('\n');
        }
        builder.append('\n');
        if (payload != null) builder.append(payload);
        builder.append('\u0000');
        return builder.toString();
    }

    /** Reads a frame; a heartbeat (a bare newline) or empty text gives an UNKNOWN frame. */
    public static StompMessage from(String data) {
        String text = data == null ? "" : data.replaceFirst("^[\\n\\r]+", "");
        if (text.isEmpty()) return new StompMessage("UNKNOWN", Collections.<StompHeader>emptyList(), data);
        int headerEnd = text.indexOf("\n\n");
        String head = headerEnd < 0 ? before(text, '\u0000') : text.substring(0, headerEnd);
        String[] lines = head.split("\n", -1);
        List<StompHeader> headers = new ArrayList<>();
        for (int i = 1; i < lines.length; i++) {
            String line = stripTrailingCr(lines[i]);
            int colon = line.indexOf(':');
            if (colon >= 0) headers.add(new StompHeader(line.substring(0, colon), line.substring(colon + 1)));
        }
        String body = headerEnd < 0 ? null : before(text.substring(headerEnd + 2), '\u0000');
        return new StompMessage(stripTrailingCr(lines[0]), headers, body);
    }

    private static String before(String text, char delimiter) {
        int index = text.indexOf(delimiter);
        return index < 0 ? text : text.substring(0, index);
    }

    private static String stripTrailingCr(String line) {
        int end = line.length();
        while (end > 0 && line.charAt(end - 1) == '\r') end--;
        return line.substring(0, end);
    }
}
