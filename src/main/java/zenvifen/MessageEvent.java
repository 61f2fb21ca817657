/*
 * Mutable record of five public fields; extra holds an org.json JSONObject.
 */
package zenvifen;

import org.json.JSONObject;

public final class MessageEvent
{
    public int type;
    public long messageId;
    public String content;
    public JSONObject extra;
    public long timestamp;
}
