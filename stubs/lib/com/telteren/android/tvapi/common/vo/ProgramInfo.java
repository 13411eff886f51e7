/* Stand-in for the TV platform SDK's tvapi value types (not available here): one program (channel) as the TV
 * device stand-in keeps it. serviceType is a TvExtraEnum.MEMBER_SERVICETYPE ordinal. */
package com.telteren.android.tvapi.common.vo;

public class ProgramInfo {
    public int number;
    public short serviceType;
    public int serviceId;
    public String serviceName;
    public boolean isDelete;
    public boolean isLock;
    public boolean isSkip;
    public boolean favorite;
    public boolean isHide;

    public ProgramInfo() {
    }

    public ProgramInfo(int number, short serviceType) {
        this.number = number;
        this.serviceType = serviceType;
    }

    public ProgramInfo copy() {
        ProgramInfo p = new ProgramInfo(number, serviceType);
        p.serviceId = serviceId;
        p.serviceName = serviceName;
        p.isDelete = isDelete;
        p.isLock = isLock;
        p.isSkip = isSkip;
        p.favorite = favorite;
        p.isHide = isHide;
        return p;
    }

    @Override
    public String toString() {
        return "ProgramInfo{" + number + "/" + serviceType + ", id=" + serviceId + ", " + serviceName + "}";
    }
}
