// Stand-in for the Easemob Kefu SDK's EvaluationInfo (com.hyphenate.helpdesk.model): the rating scale that comes
// with the service's evaluation invitation (degrees 1 to 5, each with a name and the tags one may choose), and,
// once the user has rated, the chosen degree, comment and tags.
package com.hyphenate.helpdesk.model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class EvaluationInfo {
    private final List<Degree> degrees = Arrays.asList(
            new Degree(1, "非常不满意", "回复太慢", "答非所问", "态度不好"),
            new Degree(2, "不满意", "回复太慢", "答非所问"),
            new Degree(3, "一般"),
            new Degree(4, "满意", "回复及时", "解答专业"),
            new Degree(5, "非常满意", "回复及时", "解答专业", "态度很好"));

    private Degree evaluatedDegree;
    private String evaluatedContent;
    private List<TagInfo> evaluatedTags = Collections.emptyList();

    /** The degree of this level (1 to 5), or null. */
    public Degree getDegree(int level) {
        for (Degree degree : degrees) {
            if (degree.level == level) {
                return degree;
            }
        }
        return null;
    }

    /** The degree the user chose, or null before the evaluation is sent. */
    public Degree getEvaluatedDegree() {
        return evaluatedDegree;
    }

    public String getEvaluatedContent() {
        return evaluatedContent;
    }

    public List<TagInfo> getEvaluatedTags() {
        return evaluatedTags;
    }

    void evaluate(Degree degree, String content, List<TagInfo> tags) {
        evaluatedDegree = degree;
        evaluatedContent = content;
        evaluatedTags = tags == null ? Collections.<TagInfo>emptyList() : new ArrayList<>(tags);
    }

    public static class Degree {
        private final int level;
        private final String name;
        private final List<TagInfo> appraiseTag = new ArrayList<>();

        Degree(int level, String name, String... tags) {
            this.level = level;
            this.name = name;
            for (String tag : tags) {
                appraiseTag.add(new TagInfo(tag));
            }
        }

        public int getLevel() {
            return level;
        }

        public String getName() {
            return name;
        }

        public List<TagInfo> getAppraiseTag() {
            return appraiseTag;
        }
    }

    public static class TagInfo {
        private final String name;

        TagInfo(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        @Override
        public String toString() {
            return name;
        }
    }
}
