/*
 * Hibernate-mapped row of the lable table holding a vehicle brand and model. Its audit fields for
 * creation and update time and code are stored as plain strings.
 */
package cn.valbetor.repair.entity;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.validation.constraints.NotBlank;

import org.hibernate.annotations.GenericGenerator;

/** 车辆品牌款式 */
@Entity
@Table(name = "lable")
public class LableEntity {
	/**
	 * Hibernate's uuid strategy generates a 32-character hex string when the entity is saved, so a
	 * new entity leaves the id null.
	 */
	@Id
	@GeneratedValue(generator = "uuid")
	@GenericGenerator(name = "uuid", strategy = "uuid")
	private String id;
	/**
	 * Bean validation rejects a null, empty or whitespace-only brand, and BeanValidators keys the
	 * error under the property path moedlBrand.
	 */
	@NotBlank
	private String moedlBrand;
	/**
	 * None of the other columns carries a constraint, and the time columns are strings rather than
	 * date types.
	 */
	private String brandCode, modelCode, modelName, notes, crtTm, crtCde, updTm, updCde;

	public String getId() { return id; }
	public void setId(String id) { this.id = id; }
	public String getMoedlBrand() { return moedlBrand; }
	public void setMoedlBrand(String moedlBrand) { this.moedlBrand = moedlBrand; }
	public String getBrandCode() { return brandCode; }
	public void setBrandCode(String brandCode) { this.brandCode = brandCode; }
	public String getModelCode() { return modelCode; }
	public void setModelCode(String modelCode) { this.modelCode = modelCode; }
	public String getModelName() { return modelName; }
	public void setModelName(String modelName) { this.modelName = modelName; }
	public String getNotes() { return notes; }
	public void setNotes(String notes) { this.notes = notes; }
	public String getCrtTm() { return crtTm; }
	public void setCrtTm(String crtTm) { this.crtTm = crtTm; }
	public String getCrtCde() { return crtCde; }
	public void setCrtCde(String crtCde) { this.crtCde = crtCde; }
	public String getUpdTm() { return updTm; }
	public void setUpdTm(String updTm) { this.updTm = updTm; }
	public String getUpdCde() { return updCde; }
	public void setUpdCde(String updCde) { this.updCde = updCde; }
}
