// Stand-in backend routes: every call of the legacy api.ApiInterface (token and user_id as form fields), answered from the Store.
package backend;

import static backend.Store.first;
import static backend.Store.map;
import static backend.Store.now;
import static backend.Store.where;

import backend.BackendServer.ApiError;
import backend.BackendServer.Req;
import backend.Store.Block;
import backend.Store.Conversation;
import backend.Store.Follow;
import backend.Store.LiveMessage;
import backend.Store.Message;
import backend.Store.Photo;
import backend.Store.Request;
import backend.Store.User;
import backend.Store.Visit;

import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/** Routes of api.ApiInterface; paths as written above each method there. */
final class LegacyApi {
    /** Photo slots of the edit screen: more for subscribers (the "more photos" perk). */
    static final int FREE_PHOTOS = 4, SUBSCRIBER_PHOTOS = 9;
    /** Live chat shows messages sent within this distance of the asking user. */
    static final double LIVE_CHAT_KM = 100;

    private final Api api;
    private final Store s;

    LegacyApi(Api api, Store store) {
        this.api = api;
        this.s = store;
        account();
        profile();
        relations();
        followsAndConversations();
        liveChat();
    }

    private User me(Req r) {
        return s.auth(r);
    }

    private static final java.util.regex.Pattern USERNAME = java.util.regex.Pattern.compile("[\\p{L}\\p{N}_.]{3,30}");

    private String validUsername(String name, User self) {
        String u = name == null ? "" : name.trim();
        if (!USERNAME.matcher(u).matches()) throw new ApiError(400, null, "Invalid username");
        User other = first(s.users, x -> u.equalsIgnoreCase(x.username));
        if (other != null && other != self) throw new ApiError(409, "00012", "Username in use");
        return u;
    }

    // ------------------------------------------------------------------ account

    private void account() {
        api.on("POST user/signup", r -> {
            String username = validUsername(r.need("username"), null);
            String email = r.need("email").trim();
            String password = r.need("password");
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new ApiError(400, null, "Invalid email");
            if (first(s.users, x -> email.equalsIgnoreCase(x.email)) != null) throw new ApiError(409, "00007", "Email in use");
            if (password.length() < 6) throw new ApiError(400, null, "Password too short");
            User u = s.newUser(username, email, password);
            u.firebaseToken = r.str("firebase_token");
            u.deviceId = r.str("device_id");
            u.activationCode = s.randomDigits(6);
            api.mailCode(u, "Activate your account", u.activationCode);
            return map();
        });
        Api.Handler logout = r -> {
            User me = s.auth(r);
            String firebase = r.str("firebase_token");
            if (firebase == null || firebase.equals(me.firebaseToken)) me.firebaseToken = null;
            if (r.bearer != null && s.tokens.containsKey(r.bearer)) s.tokens.get(r.bearer).revoked = true;
            return map();
        };
        api.on("POST user/logout", logout);
        api.on("POST user/logout/device", logout);
        api.on("POST user/logout/all", r -> {
            User me = me(r);
            me.firebaseToken = null;
            for (Store.Token t : s.tokens.values()) if (t.userId == me.id) t.revoked = true;
            return map();
        });
        api.on("POST user/account/delete", r -> {
            User me = me(r);
            me.deleted = true;
            me.firebaseToken = null;
            s.follows.removeIf(f -> f.userId == me.id || f.followUserId == me.id);
            s.followRequests.removeIf(q -> q.userId == me.id || q.targetId == me.id);
            s.conversationRequests.removeIf(q -> q.userId == me.id || q.targetId == me.id);
            return map();
        });
        api.on("POST user/firebase_token/delete", r -> {
            String firebase = r.need("firebase_token");
            for (User u : s.users) if (firebase.equals(u.firebaseToken)) u.firebaseToken = null;
            return map();
        });
        api.on("POST user/firebase_token/update", r -> {
            me(r).firebaseToken = r.str("firebase_token");
            return map();
        });
        api.on("POST user/update/username", r -> {
            User me = me(r);
            me.username = validUsername(r.need("username"), me);
            return map();
        });
        api.on("POST user/update/selection", r -> {
            User me = me(r);
            me.sexualPreference = r.needInt("selection");
            return map();
        });
    }

    // ------------------------------------------------------------------ profile and photos

    private Map<String, Object> followData(int userId, int followUserId) {
        Follow f = s.follow(userId, followUserId);
        return f == null ? null : s.followJson(f);
    }

    private void profile() {
        api.on("POST user/details", r -> {
            User me = me(r);
            User u = s.other(r.needInt("request_user_id"));
            if (u.id != me.id && !s.blockedBetween(me.id, u.id) && !(me.anonymousProfileVisits == 1 && s.subscribed(me.id))) {
                Visit v = new Visit();
                v.id = s.next("visit");
                v.userId = me.id;
                v.visitUserId = u.id;
                v.createdAt = now();
                s.visits.add(v);
            }
            boolean hidden = s.blocks(u.id, me.id);
            Request myFollowRequest = first(s.followRequests, q -> q.userId == me.id && q.targetId == u.id);
            Request theirFollowRequest = first(s.followRequests, q -> q.userId == u.id && q.targetId == me.id);
            Request theirConversationRequest = first(s.conversationRequests, q -> q.userId == u.id && q.targetId == me.id);
            long since = now() - Store.DAY;
            return map("conversation_request_data_from_user", theirConversationRequest == null ? null : s.conversationRequestJson(theirConversationRequest, me.notificationsReadAt),
                    "follow_data", followData(me.id, u.id), "follow_data_from_user", followData(u.id, me.id),
                    "follow_request_data", myFollowRequest == null ? null : s.followRequestJson(myFollowRequest, me.notificationsReadAt),
                    "follow_request_data_from_user", theirFollowRequest == null ? null : s.followRequestJson(theirFollowRequest, me.notificationsReadAt),
                    "followers", where(s.follows, f -> f.followUserId == u.id).size(), "following", where(s.follows, f -> f.userId == u.id).size(),
                    "has_blocked_me", hidden, "is_being_followed", s.follows(me.id, u.id), "is_blocked_by_me", s.blocks(me.id, u.id),
                    "is_follower", s.follows(u.id, me.id), "has_approved_conversation", s.approvedConversation(me.id, u.id),
                    "pending_conversation_request", first(s.conversationRequests, q -> q.userId == me.id && q.targetId == u.id) != null,
                    "pending_conversation_request_from_user", theirConversationRequest != null,
                    "pending_follow_request", myFollowRequest != null, "pending_follow_request_from_user", theirFollowRequest != null,
                    "is_sub", s.subscribed(me.id) ? 1 : 0, "will_notify", false,
                    "user", s.userJson(u, me, !hidden),
                    "user_photos", hidden ? null : s.photosOf(u, me).stream().map(s::photoJson).collect(Collectors.toList()),
                    "user_posts_count", hidden ? 0 : where(s.posts, p -> p.userId == u.id && s.postVisible(p, me)).size(),
                    "user_stories", hidden ? null : where(s.stories, x -> x.userId == u.id && x.published && x.createdAt > since).stream()
                            .map(x -> s.storyJson(x, r.origin)).collect(Collectors.toList()));
        });
        api.on("POST user/details/own", r -> {
            User me = me(r);
            return map("is_sub", s.subscribed(me.id) ? 1 : 0, "max_photos", maxPhotos(me), "user", s.userJson(me, me, true),
                    "user_photos", s.photosOf(me, me).stream().map(s::photoJson).collect(Collectors.toList()));
        });
        api.on("POST user/update/detail", r -> {
            User me = me(r);
            String key = r.need("key");
            int v = r.integer("value", 0);
            switch (key) {
                case "about": me.about = r.str("text") == null ? "" : r.str("text").trim(); break;
                case "birth_date": {
                    String d = r.str("text");
                    if (d == null || !d.matches("\\d{4}-\\d{2}-\\d{2}") || Store.age(d) < 18) throw new ApiError(400, null, "Invalid birth date");
                    me.birthDate = d;
                    break;
                }
                case "gender": me.gender = v; break;
                case "sexual_preference": me.sexualPreference = v; break;
                case "looking_for": me.lookingFor = v; break;
                case "height": me.height = v; break;
                case "body_type": me.bodyType = v; break;
                case "body_hair": me.bodyHair = v; break;
                case "eye_color": me.eyeColor = v; break;
                case "hair_color": me.hairColor = v; break;
                case "hiv_status": me.hivStatus = v; break;
                case "race_type": me.raceType = v; break;
                case "sign": me.sign = v; break;
                case "smoking": me.smoking = v; break;
                case "using_alcohol": me.usingAlcohol = v; break;
                case "talkative": me.talkative = v == 0 ? 0 : 1; break;
                case "search_distance": me.searchDistance = v; break;
                case "filter_male": me.filterMale = v == 0 ? 0 : 1; break;
                case "filter_female": me.filterFemale = v == 0 ? 0 : 1; break;
                case "filter_transgender": me.filterTransgender = v == 0 ? 0 : 1; break;
                case "instructions_seen": me.instructionsSeen = v; break;
                default: throw new ApiError(400, null, "Unknown detail " + key);
            }
            return map();
        });
        api.on("POST user/photo/upload", r -> {
            User me = me(r);
            int order = r.needInt("photo_order");
            if (order < 1 || order > maxPhotos(me)) throw new ApiError(403, null, "Photo slots are full");
            String path = s.saveMedia("photos", me.id, r.files.values().stream().findFirst().orElse(null), "jpg");
            Photo old = slot(me, order, false);
            if (old != null) s.photos.remove(old);
            Photo p = new Photo();
            p.id = s.next("photo");
            p.userId = me.id;
            p.order = order;
            p.path = path;
            p.isPrivate = r.integer("is_private", 0) == 0 ? 0 : 1;
            p.createdAt = now();
            p.isProfile = old != null && old.isProfile == 1 || s.profilePhoto(me) == null ? 1 : 0;
            if (old != null) dropMedia(old);
            s.photos.add(p);
            s.media.get(path).photo = p;
            return map("profile_photo_url", s.profilePhotoUrl(me.id));
        });
        api.on("POST user/photo/delete", r -> {
            User me = me(r);
            Photo p = slot(me, r.needInt("photo_order"), true);
            s.photos.remove(p);
            dropMedia(p);
            if (p.isProfile == 1) {
                Photo next = s.photosOf(me, me).stream().filter(x -> x.isPrivate == 0).findFirst().orElse(s.photosOf(me, me).stream().findFirst().orElse(null));
                if (next != null) next.isProfile = 1;
            }
            return map("profile_photo_url", s.profilePhotoUrl(me.id));
        });
        api.on("POST user/photo/profile", r -> {
            User me = me(r);
            Photo p = slot(me, r.needInt("photo_order"), true);
            for (Photo x : s.photos) if (x.userId == me.id) x.isProfile = 0;
            p.isProfile = 1;
            return map("profile_photo_url", p.path);
        });
        api.on("POST user/photo/public", r -> {
            slot(me(r), r.needInt("photo_order"), true).isPrivate = 0;
            return map();
        });
        api.on("POST user/photo/private", r -> {
            slot(me(r), r.needInt("photo_order"), true).isPrivate = 1;
            return map();
        });
    }

    int maxPhotos(User u) {
        return s.subscribed(u.id) ? SUBSCRIBER_PHOTOS : FREE_PHOTOS;
    }

    private Photo slot(User me, int order, boolean required) {
        Photo p = first(s.photos, x -> x.userId == me.id && x.order == order);
        if (p == null && required) throw new ApiError(404, null, "No photo in slot " + order);
        return p;
    }

    private void dropMedia(Photo p) {
        s.media.remove(p.path);
        s.photoLikes.removeIf(l -> l.itemId == p.id);
        s.photoComments.removeIf(c -> c.itemId == p.id);
        s.photoCommentMentions.removeIf(m -> m.itemId == p.id);
    }

    // ------------------------------------------------------------------ blocks, mutes, reports, search settings

    private void relations() {
        api.on("POST user/block/create", r -> {
            User me = me(r);
            User u = s.other(r.needInt("block_user_id"));
            if (u.id == me.id) throw new ApiError(400, null, "Cannot block yourself");
            if (!s.blocks(me.id, u.id)) {
                Block b = new Block();
                b.id = s.next("block");
                b.userId = me.id;
                b.blockedUserId = u.id;
                b.createdAt = now();
                s.blocks.add(b);
            }
            s.follows.removeIf(f -> (f.userId == me.id && f.followUserId == u.id) || (f.userId == u.id && f.followUserId == me.id));
            s.followRequests.removeIf(q -> (q.userId == me.id && q.targetId == u.id) || (q.userId == u.id && q.targetId == me.id));
            s.conversationRequests.removeIf(q -> (q.userId == me.id && q.targetId == u.id) || (q.userId == u.id && q.targetId == me.id));
            return map();
        });
        Api.Handler unblock = r -> {
            User me = me(r);
            int other = r.needInt("block_user_id");
            s.blocks.removeIf(b -> b.userId == me.id && b.blockedUserId == other);
            return map();
        };
        api.on("POST user/block/delete", unblock);
        api.on("POST user/mute/create", r -> {
            User me = me(r);
            User u = s.other(r.needInt("mute_user_id"));
            if (first(s.mutes, m -> m.userId == me.id && m.mutedUserId == u.id) == null) {
                Store.Mute m = new Store.Mute();
                m.userId = me.id;
                m.mutedUserId = u.id;
                s.mutes.add(m);
            }
            return map();
        });
        api.on("POST user/report/create", r -> {
            User me = me(r);
            api.report("user", s.other(r.needInt("report_user_id")).id, me, r);
            return map();
        });
        api.on("POST user/search_settings", r -> searchSettings(me(r)));
        api.on("POST user/search_settings/talkative/toggle", r -> {
            User me = me(r);
            me.talkative = me.talkative == 1 ? 0 : 1;
            return searchSettings(me);
        });
        api.on("POST user/search_settings/filter/update", r -> {
            User me = me(r);
            int v = r.needInt("value");
            switch (r.need("filter")) {
                case "filter_male": me.filterMale = v == 0 ? 0 : 1; break;
                case "filter_female": me.filterFemale = v == 0 ? 0 : 1; break;
                case "filter_transgender": me.filterTransgender = v == 0 ? 0 : 1; break;
                case "search_distance": me.searchDistance = v; break;
                default: throw new ApiError(400, null, "Unknown filter " + r.str("filter"));
            }
            return map();
        });
        api.on("POST user/block/list", r -> {
            User me = me(r);
            List<Block> list = Api.newestFirst(where(s.blocks, b -> b.userId == me.id), b -> b.createdAt);
            return map("blocked_users", list.stream().map(s::blockJson).collect(Collectors.toList()));
        });
    }

    private Map<String, Object> searchSettings(User me) {
        return map("user_blocks_count", where(s.blocks, b -> b.userId == me.id).size(), "filter_female", me.filterFemale,
                "filter_male", me.filterMale, "filter_transgender", me.filterTransgender, "is_hidden", me.isHidden,
                "search_distance", me.searchDistance, "talkative", me.talkative);
    }

    // ------------------------------------------------------------------ follow and conversation requests

    private Request incoming(List<Request> from, User me, int requesterId) {
        Request q = first(from, x -> x.userId == requesterId && x.targetId == me.id);
        if (q == null) throw new ApiError(404, null, "Request not found");
        return q;
    }

    private void followsAndConversations() {
        api.on("POST follow/request/accept", r -> {
            User me = me(r);
            Request q = incoming(s.followRequests, me, r.needInt("request_user_id"));
            s.followRequests.remove(q);
            User requester = s.other(q.userId);
            Follow f = s.follow(requester.id, me.id);
            if (f == null) {
                f = new Follow();
                f.id = s.next("follow");
                f.userId = requester.id;
                f.followUserId = me.id;
                f.createdAt = now();
                s.follows.add(f);
            }
            return map("requester_user", s.userJson(requester, me, false), "user_follow", s.followJson(f));
        });
        Api.Handler decline = r -> {
            User me = me(r);
            s.followRequests.remove(incoming(s.followRequests, me, r.needInt("request_user_id")));
            return map();
        };
        api.on("POST follow/request/decline", decline);
        api.on("POST follow/request/cancel", r -> {
            User me = me(r);
            int target = r.needInt("request_user_id");
            if (!s.followRequests.removeIf(q -> q.userId == me.id && q.targetId == target)) throw new ApiError(404, null, "Request not found");
            return map();
        });
        api.on("POST follow/delete", r -> {
            User me = me(r);
            int target = r.needInt("request_user_id");
            s.follows.removeIf(f -> f.userId == me.id && f.followUserId == target);
            return map();
        });
        api.on("POST follow/follower/delete", r -> {
            User me = me(r);
            int follower = r.needInt("follower_user_id");
            s.follows.removeIf(f -> f.userId == follower && f.followUserId == me.id);
            return map();
        });
        api.on("POST conversation/request/accept", r -> {
            User me = me(r);
            Request q = incoming(s.conversationRequests, me, r.needInt("request_user_id"));
            User requester = s.other(q.userId);
            s.checkNotBlocked(me, requester.id);
            s.conversationRequests.remove(q);
            s.conversationRequests.removeIf(x -> x.userId == me.id && x.targetId == requester.id);
            Conversation c = api.openConversation(requester, me);
            if (q.message != null && !q.message.trim().isEmpty()) {
                Message m = api.addMessage(c, requester, q.message, 1);
                m.storyId = q.storyId;
            }
            return map("requester_user", s.userJson(requester, me, false), "conversation_request", s.conversationRequestJson(q, me.notificationsReadAt),
                    "conversation_id", c.id);
        });
        api.on("POST conversation/request/decline", r -> {
            User me = me(r);
            s.conversationRequests.remove(incoming(s.conversationRequests, me, r.needInt("request_user_id")));
            return map();
        });
        api.on("POST conversation/message/delete", r -> {
            User me = me(r);
            int id = r.needInt("message_id");
            Message m = first(s.messages, x -> x.id == id && !x.deleted);
            if (m == null) throw new ApiError(404, null, "Message not found");
            if (m.userId != me.id) throw new ApiError(403, null, "Not your message");
            m.deleted = true;
            if (m.mediaPath != null) s.media.remove(m.mediaPath);
            return map();
        });
        api.on("POST conversation/update", r -> {
            User me = me(r);
            User[] other = new User[1];
            Conversation c = api.conversationOf(me, r, other);
            if (c == null) throw new ApiError(404, "000010", "Conversation not found");
            if (!c.removedBy.contains(me.id)) c.removedBy.add(me.id);
            c.readAt.put(me.id, now());
            return map();
        });
    }

    // ------------------------------------------------------------------ live chat

    private void liveChat() {
        api.on("POST post/create", r -> {
            User me = me(r);
            String text = r.need("content").trim();
            if (text.isEmpty()) throw new ApiError(400, null, "Empty message");
            LiveMessage m = new LiveMessage();
            m.id = s.next("live");
            m.userId = me.id;
            m.text = text;
            m.type = r.integer("type", 1);
            m.locale = r.str("language");
            m.lat = r.dbl("lat") != null ? r.dbl("lat") : me.lat;
            m.lng = r.dbl("lng") != null ? r.dbl("lng") : me.lng;
            m.createdAt = now();
            s.liveMessages.add(m);
            return map("live_chat_message", s.liveJson(m));
        });
        api.on("POST livechat/messages", r -> {
            User me = me(r);
            Double lat = r.dbl("lat"), lng = r.dbl("lng");
            List<LiveMessage> list = where(s.liveMessages, m -> !s.blockedBetween(m.userId, me.id) && near(lat, lng, m.lat, m.lng));
            list.sort(Comparator.comparingInt((LiveMessage m) -> m.id).reversed());
            if (list.size() > 100) list = list.subList(0, 100);
            return map("blocked_users_ids", where(s.blocks, b -> b.userId == me.id).stream().map(b -> b.blockedUserId).collect(Collectors.toList()),
                    "live_chat_messages", list.stream().map(s::liveJson).collect(Collectors.toList()));
        });
    }

    /** Live chat reaches as far as LIVE_CHAT_KM; a side without a location is not excluded. */
    static boolean near(Double lat, Double lng, Double otherLat, Double otherLng) {
        return lat == null || lng == null || otherLat == null || otherLng == null || Store.km(lat, lng, otherLat, otherLng) <= LIVE_CHAT_KM;
    }
}
