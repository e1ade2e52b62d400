// Stand-in for the app's backend server: the in-memory data of ApiServer.
package server;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The in-memory data of the backend stand-in (ApiServer), loaded from seed.json. Every field is public
 * so that whoever holds the server can read what the app's calls changed.
 */
public class Store {

    public int next_id;
    public List<User> users = new ArrayList<>();
    public List<Topic> topics = new ArrayList<>();
    public List<Viewpoint> viewpoints = new ArrayList<>();
    public List<Question> questions = new ArrayList<>();
    public List<Invite> invites = new ArrayList<>();
    public List<Answer> answers = new ArrayList<>();
    public List<Consult> consults = new ArrayList<>();
    public List<Notice> notices = new ArrayList<>();
    public List<Record> income = new ArrayList<>();
    public List<Record> withdrawals = new ArrayList<>();
    public List<Activity> activities = new ArrayList<>();
    public List<Content> contents = new ArrayList<>();
    public List<Comment> comments = new ArrayList<>();
    public List<Report> reports = new ArrayList<>();
    public Update update;
    public Pages pages;
    /** token -> uid of each live login. */
    public Map<String, String> sessions = new HashMap<>();
    /** Seeded files, base64 by name; decoded into fileData on load. */
    public Map<String, String> files = new HashMap<>();
    /** Bytes served at /files/{name}: the seeded files and every upload. */
    public Map<String, byte[]> fileData = new HashMap<>();

    /** Reads seed.json, putting baseUrl (http://127.0.0.1:port/) where it says {base}. */
    static Store load(String baseUrl) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = Store.class.getResourceAsStream("seed.json")) {
            if (in == null) throw new IllegalStateException("seed.json is not on the class path beside server.Store");
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        }
        String json = new String(out.toByteArray(), StandardCharsets.UTF_8).replace("{base}", baseUrl);
        Store s = new Gson().fromJson(json, Store.class);
        for (Map.Entry<String, String> e : s.files.entrySet()) s.fileData.put(e.getKey(), Base64.getDecoder().decode(e.getValue()));
        return s;
    }

    public String nextId() {
        return String.valueOf(next_id++);
    }

    public User user(String uid) {
        for (User u : users) if (u.uid.equals(uid)) return u;
        return null;
    }

    public Topic topic(int id) {
        for (Topic t : topics) if (t.id == id) return t;
        return null;
    }

    public Viewpoint viewpoint(String id) {
        for (Viewpoint v : viewpoints) if (v.id.equals(id)) return v;
        return null;
    }

    public Question question(int id) {
        for (Question q : questions) if (q.id == id) return q;
        return null;
    }

    public Consult consult(String id) {
        for (Consult c : consults) if (c.id.equals(id)) return c;
        return null;
    }

    public static class User {
        public String uid, user_name, password, true_name, avatar_file;
        public int is_consultant;
        /** Certification: -1 none, 0 reviewing, 1 approved, 2 rejected. */
        public int status;
        public HxAccount hx_account;
        public String xcx_id, xcx_path;
        public int xcx_type;
        public String xcx_share_path, webpageUrl, work_year, title, introduction, persion_times, satisfaction, company, fans_count;
        public List<Category> categorys = new ArrayList<>();
        /** Consult settings: is_order "0"/"1", online_status "0"/"2". */
        public String consult_price, is_order, online_status, best_time;
        public String available_amount;
        /** WeChat binding. */
        public String openid, unionid;
    }

    public static class HxAccount {
        public String username, password;
    }

    public static class Category {
        public String id, title;
    }

    public static class Topic {
        public int id;
        public String title, pic, content, content_text, add_time;
        /** Days left, as shown. */
        public String end_time;
        public String positive_title, against_title;
        /** 1 counts, 2 percentages, else no sides. */
        public int show_type;
        /** 1 ongoing, 2 ended. */
        public int status;
    }

    public static class Viewpoint {
        public String id;
        public int topic_id;
        public String uid;
        /** 0 none, 1 positive, 2 against. */
        public int support;
        /** 1 text (answer_content is HTML), 2 voice (answer_content is the audio URL). */
        public int answer_type;
        public String answer_content, answer_content_text = "";
        public int voice_time;
        public String add_time, comment_count = "0";
        /** uids that liked it. */
        public List<String> agree = new ArrayList<>();
        public String xcx_id = "", xcx_path = "", xcx_type = "0", xcx_report_path = "";
    }

    public static class Question {
        public int id;
        public String question_content, question_detail, add_time, xcx_id, xcx_path, xcx_type, webpageUrl;
    }

    public static class Invite {
        public int question_id;
        /** The invited consultant. */
        public String uid;
        public List<String> inviters = new ArrayList<>();
        /** "pending", "ignored" or "answered". */
        public String status;
    }

    public static class Answer {
        public String answer_id;
        public int question_id;
        public String uid;
        /** "1" text, "2" voice. */
        public String answer_type;
        public String answer_content;
        public int voice_time;
        public String add_time;
    }

    public static class Consult {
        public String id;
        /** The consultant asked. */
        public String uid;
        public String client_uid, content, consult_price;
        /** 0 waiting, 1 booked, 2 refused, 3 cancelled, 4 finished. */
        public int status;
        public Slot appoint_time1, appoint_time2, appoint_time3;
        public String appoint_time = "";
        public int reject_reason;
        public String other_reason = "";
        public List<FileItem> file_list = new ArrayList<>();
    }

    public static class Slot {
        public String date, time, timestamp;
    }

    public static class FileItem {
        public String file_name, size, url;
    }

    public static class Notice {
        public String id, uid;
        public int read_flag, action_type;
        public String add_time, true_name, user_name, title;
        public Advisor advisor_info = new Advisor();
        public String consult_no, pay_money, sy, content, amount, consult_minutes, appoint_time, remark;
        public String xcx_id = "", xcx_path = "", xcx_type = "";
    }

    public static class Advisor {
        public String true_name = "";
    }

    public static class Record {
        public String id, uid, true_name, user_name, amount, type_cn, consume_status, consume_type, add_time;
    }

    public static class Activity {
        public String img, url;
    }

    public static class Update {
        public String version, update_type, message, down_url;
    }

    public static class Pages {
        public String attention, rules, about;
    }

    public static class Content {
        public String id, uid, type, show_type, add_time, question_content, answer_count, focus_count;
        public String xcx_id, xcx_path, xcx_type, title, shell, comments, favorite_count, article_img;
        public LastAnswer last_answer;
    }

    public static class LastAnswer {
        public String uid, show_content, xcx_id, xcx_path, xcx_type;
    }

    public static class Comment {
        /** uid is the consultant commented on, from_uid the author. */
        public String id, uid, from_uid, evaluation, satisfaction, add_time;
    }

    public static class Report {
        public String uid, type, target_id;
    }
}
