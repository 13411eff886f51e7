/*
 * Run input "im:<from>:<body>": a message of the IM cloud reaches this box, through the IM
 * stand-in's run hook (io.rong.imkit.StandInRun.receiveMessage), as if someone sent it.
 *   <from>  private:<senderId>              a one-to-one chat (the target is the sender)
 *           group:<groupId>:<senderId>      a group chat, e.g. group:g_101:u_1002
 *           (left out)                      the family group g_<fid> of the login, sender "system"
 *   <body>  text:<text>                     a text message (the rest of the line, colons kept)
 *           tip:<type>:<content>            a tip (health|drink|sport|drug|...)
 *           video:<moviePath>:<fps>         a short video (MP: moviePath, movieOneFps)
 *           voice:<voiUrl>:<picPath>        a short voice with a picture (VP)
 *           image:<uri>                     an image message
 *           audio:<uri>:<seconds>           a voice message
 *           raw:<objectName>:<json>         any registered type as it travels, e.g. raw:XY:BpMsg:{...}
 * User ids given as a bare number get the app's "u_" prefix. Paths starting with "/media/" become
 * URLs on the API server stand-in; a full URL may be given (its "://" and port are kept together).
 * Examples: im:private:u_1002:text:吃饭了吗  im:tip:drink:该喝水了  im:video:/media/video/701.mp4:/media/video/701.png
 */
package com.galneren.xiaoitv.host;

import android.net.Uri;

import com.galneren.xiaoitv.common.LoginBiz;
import com.galneren.xiaoitv.rong.CustomizeMPMessage;
import com.galneren.xiaoitv.rong.CustomizeTipMessage;
import com.galneren.xiaoitv.rong.CustomizeVPMessage;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.StandInRun;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

public class ImInput implements Host.Input {

    @Override
    public void apply(Host host, String args) {
        List<String> f = fields(args);
        Conversation.ConversationType type = Conversation.ConversationType.GROUP;
        String target = "g_" + LoginBiz.getFid();
        String sender = "system";
        int i = 0;
        if ("private".equals(f.get(0))) {
            type = Conversation.ConversationType.PRIVATE;
            target = sender = userId(f.get(1));
            i = 2;
        } else if ("group".equals(f.get(0))) {
            target = f.get(1);
            sender = userId(f.get(2));
            i = 3;
        }
        String kind = f.get(i);
        Message m;
        if ("raw".equals(kind)) {
            // The object name itself holds a colon ("XY:BpMsg"); the JSON is the rest.
            String rest = rest(args, f, i + 1);
            int brace = rest.indexOf('{');
            m = StandInRun.receiveEncodedMessage(type, target, sender, rest.substring(0, brace - 1), rest.substring(brace));
        } else {
            m = StandInRun.receiveMessage(type, target, sender, content(host, kind, f, i + 1, args));
        }
        System.out.println("[im] " + (m == null ? "not delivered: " + args : type + " " + target + " from " + sender));
    }

    private static MessageContent content(Host host, String kind, List<String> f, int i, String args) {
        switch (kind) {
            case "text": return TextMessage.obtain(rest(args, f, i));
            case "tip": return new CustomizeTipMessage(f.get(i), rest(args, f, i + 1));
            case "video": return new CustomizeMPMessage(media(host, f.get(i)), media(host, f.get(i + 1)));
            case "voice": return new CustomizeVPMessage(media(host, f.get(i)), media(host, f.get(i + 1)));
            case "image": return ImageMessage.obtain(Uri.parse(media(host, f.get(i))));
            case "audio": return VoiceMessage.obtain(Uri.parse(media(host, f.get(i))), Integer.parseInt(f.get(i + 1)));
            default: throw new IllegalArgumentException("im: unknown body " + kind);
        }
    }

    static String userId(String id) {
        return id.matches("\\d+") ? "u_" + id : id;
    }

    static String media(Host host, String path) {
        return host.server.url(path);
    }

    /** args split on ':', a URL's "scheme://host:port/..." kept in one field. */
    static List<String> fields(String args) {
        List<String> out = new ArrayList<>();
        for (String p : args.split(":", -1)) {
            int last = out.size() - 1;
            if (last >= 0 && (p.startsWith("//") && out.get(last).matches("[a-z]+")
                    || p.matches("\\d+(/.*)?") && out.get(last).matches("[a-z]+://[^/]*"))) {
                out.set(last, out.get(last) + ":" + p);
            } else {
                out.add(p);
            }
        }
        return out;
    }

    /** The text from field i to the end of args, colons kept. */
    static String rest(String args, List<String> f, int i) {
        int at = 0;
        for (int k = 0; k < i; k++) {
            at += f.get(k).length() + 1;
        }
        return at > args.length() ? "" : args.substring(at);
    }
}
