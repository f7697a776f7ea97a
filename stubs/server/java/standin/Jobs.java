/*
 * Part of the server stand-in (see StandInServer): part-time jobs (work areas, the job list with
 * its filters, search), the users' resumes with their head pictures, job sign-ups and "my jobs".
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static standin.StandInServer.fail;
import static standin.StandInServer.ok;
import static standin.StandInServer.page;
import static standin.StandInServer.reply;

public class Jobs {
    /** The code HttpUtils reads as "no resume yet". */
    private static final int NO_RESUME = 700;
    private static final String[] FILTERS = {"category", "work_area", "type", "settle_mode"};
    private static final String[] RESUME_FIELDS = {"name", "sex", "birthday", "address", "phone", "education",
            "work_life", "height", "weight", "ishealthy", "introduce"};
    private final StandInServer server;
    private final List<JsonObject> jobs = new ArrayList<>();
    /** Resumes by user id. */
    public final Map<String, JsonObject> resumes = new LinkedHashMap<>();
    /** Sign-ups as "userId|jobId", in the order they were made. */
    private final List<String> signUps = new ArrayList<>();
    private int nextResume = 1;

    Jobs(StandInServer s) {
        server = s;
        for (JsonElement e : s.seed.getAsJsonArray("jobs")) {
            jobs.add(e.getAsJsonObject());
        }
        for (JsonElement e : s.seed.getAsJsonArray("resumes")) {
            JsonObject r = e.getAsJsonObject();
            resumes.put(r.remove("user").getAsString(), r);
            nextResume = Math.max(nextResume, r.get("id").getAsInt() + 1);
        }
        for (JsonElement e : s.seed.getAsJsonArray("jobSignUps")) {
            signUps.add(e.getAsJsonObject().get("user").getAsString() + "|" + e.getAsJsonObject().get("job").getAsString());
        }
        s.route("/job/job/getrgn", r -> ok("ok", s.seed.get("jobAreas")));
        s.route("/job/job/getjob", this::list);
        s.route("/job/job/search", this::search);
        s.route("/job/job/getresume", this::resume);
        s.route("/job/job/myresume", this::resume);
        s.route("/job/job/createresume", this::saveResume);
        s.route("/job/job/signup", this::signUp);
        s.route("/job/job/myjob", this::myJobs);
    }

    private String userId(StandInServer.Request r) {
        JsonObject u = server.accounts.byToken(r.token);
        return u == null ? null : u.get("id").getAsString();
    }

    /** A job as the lists show it, with issign "1" when this user has signed up for it. */
    private JsonObject row(JsonObject job, String user) {
        JsonObject row = job.deepCopy();
        row.addProperty("issign", signUps.contains(user + "|" + job.get("id").getAsString()) ? "1" : "0");
        return row;
    }

    /** Jobs matching every filter given (an empty filter matches all), five a page. */
    private Object list(StandInServer.Request r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject job : jobs) {
            boolean match = true;
            for (String f : FILTERS) {
                match &= r.get(f).isEmpty() || r.get(f).equals(job.get(f).getAsString());
            }
            if (match) {
                out.add(row(job, userId(r)));
            }
        }
        return ok("ok", page(out, r.get("page")));
    }

    private Object search(StandInServer.Request r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject job : jobs) {
            if (job.get("title").getAsString().contains(r.get("title"))) {
                out.add(row(job, userId(r)));
            }
        }
        return ok("ok", page(out, r.get("page")));
    }

    private Object resume(StandInServer.Request r) {
        String user = userId(r);
        if (user == null) {
            return fail("请先登录");
        }
        JsonObject resume = resumes.get(user);
        return resume == null ? reply(NO_RESUME, "您还没有简历", null) : ok("ok", resume);
    }

    /** Writes the user's resume; an uploaded head_img becomes its head picture (and the user's resumePic). */
    private Object saveResume(StandInServer.Request r) {
        String user = userId(r);
        if (user == null) {
            return fail("请先登录");
        }
        JsonObject resume = resumes.get(user);
        if (resume == null) {
            resume = new JsonObject();
            resume.addProperty("id", String.valueOf(nextResume++));
            resume.addProperty("head_img", "");
            resumes.put(user, resume);
        }
        for (String f : RESUME_FIELDS) {
            resume.addProperty(f, r.get(f));
        }
        byte[] head = r.files.get("head_img");
        if (head != null && head.length > 0) {
            String name = "resume_" + user + "_" + System.nanoTime() + ".jpg";
            server.uploads.put(name, head);
            resume.addProperty("head_img", "{host}/upload/" + name);
            server.accounts.byToken(r.token).addProperty("resumePic", "{host}/upload/" + name);
        }
        return ok("提交成功", null);
    }

    private Object signUp(StandInServer.Request r) {
        String user = userId(r);
        if (user == null) {
            return fail("请先登录");
        }
        JsonObject resume = resumes.get(user);
        if (resume == null || !resume.get("id").getAsString().equals(r.get("resume_id"))) {
            return reply(NO_RESUME, "请先填写简历", null);
        }
        if (find(r.get("item_id")) == null) {
            return fail("岗位不存在");
        }
        String key = user + "|" + r.get("item_id");
        if (signUps.contains(key)) {
            return fail("您已报名该岗位");
        }
        signUps.add(key);
        return ok("报名成功", null);
    }

    private Object myJobs(StandInServer.Request r) {
        String user = userId(r);
        if (user == null) {
            return fail("请先登录");
        }
        List<JsonObject> out = new ArrayList<>();
        for (String s : signUps) {
            if (s.startsWith(user + "|")) {
                out.add(row(find(s.substring(user.length() + 1)), user));
            }
        }
        return ok("ok", page(out, r.get("page")));
    }

    private JsonObject find(String id) {
        for (JsonObject job : jobs) {
            if (job.get("id").getAsString().equals(id)) {
                return job;
            }
        }
        return null;
    }
}
