/*
 * Holds one row of the statistics_active table: an Integer id, an ActiveType value, an Integer
 * activeNum and a creation Date. Each is exposed through plain getters and setters for the DAO
 * layer and for JAXB.
 */
package com.selratra.entity;

import com.selratra.consts.ActiveType;
import com.selratra.dao.annotation.Table;

import java.io.Serializable;
import java.util.Date;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@Table(table = "statistics_active", id = "statisticsActiveId", idField = "statistics_active_id")
public class StatisticsActive implements Serializable {

	private static final long serialVersionUID = -888087767811388062L;

	private Integer statisticsActiveId;
	
	private ActiveType activeType;
	
	private Integer activeNum;
	
	private Date CreateTime;

	public Integer getStatisticsActiveId() {
		return statisticsActiveId;
	}

	public void setStatisticsActiveId(Integer statisticsActiveId) {
		this.statisticsActiveId = statisticsActiveId;
	}

	public ActiveType getActiveType() {
		return activeType;
	}

	public void setActiveType(ActiveType activeType) {
		this.activeType = activeType;
	}

	public Integer getActiveNum() {
		return activeNum;
	}

	public void setActiveNum(Integer activeNum) {
		this.activeNum = activeNum;
	}

	public Date getCreateTime() {
		return CreateTime;
	}

	public void setCreateTime(Date createTime) {
		CreateTime = createTime;
	}

}
