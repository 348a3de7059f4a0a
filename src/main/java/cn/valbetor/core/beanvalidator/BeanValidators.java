/*
 * Flattens a set of bean validation violations into a map from property path to message; when one
 * property has several violations, only one of its messages is kept.
 */
package cn.valbetor.core.beanvalidator;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.validation.ConstraintViolation;

/** JSR303 校验结果工具 */
public class BeanValidators {

	public static Map<String, String> extractPropertyAndMessage(Set<? extends ConstraintViolation<?>> violations) {
		Map<String, String> errors = new HashMap<>();
		for (ConstraintViolation<?> violation : violations) {
			errors.put(violation.getPropertyPath().toString(), violation.getMessage());
		}
		return errors;
	}
}
