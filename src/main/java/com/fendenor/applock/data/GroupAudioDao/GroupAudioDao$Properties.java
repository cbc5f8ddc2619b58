package com.fendenor.applock.data.GroupAudioDao;

import a.a.a.g;

public class GroupAudioDao$Properties {
    /**
     * Declaration order differs from ordinals; ordinals, not order, map to column positions 0 to
     * 3.
     */
    public static final g CreateDate = new g(3, Long.class, "createDate", false, "CREATE_DATE");
    public static final g Id = new g(0, Long.class, "id", true, "_id");
    public static final g Name = new g(2, String.class, "name", false, "NAME");
    public static final g ParentId = new g(1, Integer.class, "parentId", false, "PARENT_ID");
}
