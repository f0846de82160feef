package app.user;

import com.valmetec.massage.entity.UserInfoEntity;

/**
 * The signed-in user as stored after login: role names and one contact record. user, info,
 * userInfo and region are the same record under the names the screens read.
 */
public class UserProfile {
    public String[] roleNames;
    public ContactInfo contact;
    public transient ContactInfo user, info, userInfo, region;

    /**
     * The level of the first role name, mapped as UserInfoEntity maps it.
     */
    public int getRoles() {
        UserInfoEntity entity = new UserInfoEntity();
        entity.roles = roleNames;
        return entity.getRoles();
    }

    /** Points the record's other names at contact. */
    public UserProfile link() {
        user = info = userInfo = region = contact;
        return this;
    }

    public static class ContactInfo {
        public String createTime, userId, userName, phonenumber, sex, avatar, regionalCode;

        public ContactInfo(String createTime, String userId, String userName, String phonenumber, String sex, String avatar, String regionalCode) {
            this.createTime = createTime;
            this.userId = userId;
            this.userName = userName;
            this.phonenumber = phonenumber;
            this.sex = sex;
            this.avatar = avatar;
            this.regionalCode = regionalCode;
        }

        public String getName() {
            return phonenumber;
        }

        public String getPhone() {
            return phonenumber;
        }

        public int getType() {
            return getSex();
        }

        public int getSex() {
            try {
                return Integer.parseInt(sex);
            } catch (Exception e) {
                return 0;
            }
        }

        public String getUserId() {
            return userId;
        }

        public String getId() {
            return userId;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getCode() {
            return regionalCode;
        }

        public String getCity() {
            return regionalCode;
        }

        public String getToken() {
            return com.example.app.manager.UserManager.Holder.INSTANCE.getToken();
        }
    }
}
