/*
 * Holds a user's profile: a UserEntity with account, contact, audit and region fields, plus roles
 * and permissions arrays. getRoles turns the first role string into a level from 0 to 5, while
 * getRolesStr and getPermissions hand back the arrays themselves. UserEntity getters mostly wrap
 * fields in PhoneUtil helpers, and getRegionalCode substitutes a default. DeptEntity and
 * RolesEntity are plain field holders without accessors.
 */
package com.valmetec.massage.entity;

import app.user.BaseModel;
import com.example.app.util.PhoneUtil;

public class UserInfoEntity extends BaseModel {

    public UserEntity user;
    /**
     * Both arrays are returned by reference, not copied. A caller that writes into them changes
     * this object, and either array may be null.
     */
    public String[] roles;
    public String[] permissions;

    /**
     * Unlike getRoles, this returns the raw array, so a missing roles value comes back as null
     * rather than a fallback.
     */
    public String[] getRolesStr() {
        return roles;
    }

    /**
     * Maps the first role name to a numeric level; 5 when there is no known role.
     */
    public int getRoles() {
        // Only roles[0] is examined, and the match is exact and case-sensitive. For example,
        // {"agent2","owner"} gives 2, {"Owner"} gives 5, and both an empty array and null give 5.
        // A null first element makes the equals call throw NullPointerException.
        if (roles != null && roles.length > 0) {
            if (roles[0].equals("owner")) {
                return 0;
            } else if (roles[0].equals("agent1")) {
                return 1;
            } else if (roles[0].equals("agent2")) {
                return 2;
            } else if (roles[0].equals("agent3")) {
                return 3;
            } else if (roles[0].equals("massagist")) {
                return 4;
            }
        }
        return 5;
    }

    public String[] getPermissions() {
        return permissions;
    }

    public UserEntity getUser() {
        return user;
    }

    /**
     * Most text getters go through checkString. getSex, getDelFlag, getLoginIp, getLoginDate,
     * getRoleId, getRoleIds and getPostIds return the raw field instead, which may be null.
     */
    public class UserEntity {

        public String userId;
        public String deptId;
        public String userName;
        public String nickName;
        public String email;
        public String phonenumber;
        public String sex;
        public String avatar;
        public String password;
        public String status;
        public String delFlag;
        public String loginIp;
        public String loginDate;
        public String createBy;
        public String createTime;
        public String updateBy;
        public String updateTime;
        public String roleId;
        public String roleIds;
        public String postIds;
        public String regionalCode;
        /**
         * userIdentity is an int read raw, so an unset value reads 0. WithdrawalRecordEntity keeps
         * a field of the same name as a String.
         */
        public int userIdentity;
        public String remark;
        public DeptEntity dept;
        /**
         * admin is a primitive boolean, so an unset value reads false.
         */
        public boolean admin;

        public String searchValue;

        public String getUserId() {
            return PhoneUtil.checkString(userId);
        }

        public String getDeptId() {
            return PhoneUtil.checkString(deptId);
        }

        public String getUserName() {
            return PhoneUtil.checkString(userName);
        }

        public String getNickName() {
            return PhoneUtil.checkString(nickName);
        }

        public String getEmail() {
            return PhoneUtil.checkString(email);
        }

        public String getPhonenumber() {
            return PhoneUtil.checkString(phonenumber);
        }

        public String getSex() {
            return sex;
        }

        public String getAvatar() {
            return PhoneUtil.checkString(avatar);
        }

        public String getPassword() {
            return PhoneUtil.checkString(password);
        }

        /**
         * status goes through checkNumber, not checkString.
         */
        public String getStatus() {
            return PhoneUtil.checkNumber(status);
        }

        public String getDelFlag() {
            return delFlag;
        }

        public String getLoginIp() {
            return loginIp;
        }

        public String getLoginDate() {
            return loginDate;
        }

        public String getCreateBy() {
            return PhoneUtil.checkString(createBy);
        }

        public String getCreateTime() {
            return PhoneUtil.checkString(createTime);
        }

        public String getUpdateBy() {
            return PhoneUtil.checkString(updateBy);
        }

        public String getUpdateTime() {
            return PhoneUtil.checkString(updateTime);
        }

        public String getRoleId() {
            return roleId;
        }

        public String getRoleIds() {
            return roleIds;
        }

        public String getPostIds() {
            return postIds;
        }

        /**
         * Falls back to a default region when none is set.
         */
        public String getRegionalCode() {
            // isEmpty only tests for length 0. Both null and "" take the default, but a value such
            // as " " is returned unchanged.
            if (regionalCode == null || regionalCode.isEmpty()) {
                // The default joins two parts with '|'. Code that splits the region on '|' gets
                // two parts from it.
                return "浙江省|杭州市";
            }
            return regionalCode;
        }

        public int getUserIdentity() {
            return userIdentity;
        }

        public String getRemark() {
            return PhoneUtil.checkString(remark);
        }

        public DeptEntity getDept() {
            return null;
        }

        public boolean isAdmin() {
            return admin;
        }

        public String getSearchValue() {
            return PhoneUtil.checkString(searchValue);
        }

        /**
         * setAvatar is the only setter in UserEntity. After it runs, getAvatar returns the new
         * value through checkString.
         */
        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }

    /**
     * DeptEntity has no getters, so its fields are read directly without any PhoneUtil wrapping.
     * orderNum is an int that defaults to 0.
     */
    public class DeptEntity {
        public String searchValue;
        public String createBy;
        public String createTime;

        public String updateBy;
        public String updateTime;

        public String remark;

        public String deptId;
        public String deptName;
        public String ancestors;
        public String parentId;
        public String parentName;
        public int orderNum;
        public String status;
        public String delFlag;
        public String leader;
        public String phone;
        public String email;
    }

    /**
     * RolesEntity is a field-only holder. Its boolean flags default to false and its String fields
     * to null when unset.
     */
    public class RolesEntity {
        public String roleId;
        public String roleName;
        public String roleKey;
        public String roleSort;
        public String dataScope;
        public boolean menuCheckStrictly;
        public boolean deptCheckStrictly;
        public boolean admin;
        public String status;
        public boolean flag;
        public String delFlag;
        public String createBy;
        public String createTime;

        public String updateBy;
        public String updateTime;

        public String remark;
        public String searchValue;
        public String params;
        public String deptIds;

        public String menuIds;
    }
}
